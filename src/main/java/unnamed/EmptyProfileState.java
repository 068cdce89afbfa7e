/*
 * Shared stateless ItemMapper singleton adding no behaviour of its own.
 */
package unnamed;

public final class EmptyProfileState extends ItemMapper {
    public static final EmptyProfileState INSTANCE = new EmptyProfileState();
}
