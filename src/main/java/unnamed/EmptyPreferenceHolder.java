package unnamed;

/**
 * No credentials: the request gets no Authorization header.
 */
public final class EmptyPreferenceHolder extends PreferenceHolder {
    public static final EmptyPreferenceHolder INSTANCE = new EmptyPreferenceHolder();

    private EmptyPreferenceHolder() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
