/*
 * LifecycleProvider that also exposes a MultiKindHolder through getStateRegistry.
 */
package unnamed;

public interface StateRegistryOwner extends LifecycleProvider {
    MultiKindHolder getStateRegistry();
}
