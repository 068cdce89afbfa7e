/*
 * Provides the single shared EmptyMarker, reached through INSTANCE.
 */
package unnamed;

public final class EmptyMarker extends EmptyBase {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
