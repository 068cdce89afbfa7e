package unnamed;

/**
 * The app-wide dependency the application component hands every injected fragment (see
 * {@link InjectableFragment#injectOnce()}).
 */
public interface Dependency {
}
