package unnamed;

/**
 * HTTP credentials a request is sent with: none (EmptyPreferenceHolder), basic
 * (BasicPreferenceHolder) or a bearer token (BearerPreferenceHolder).
 */
public abstract class PreferenceHolder {
}
