/*
 * Exposes one shared default-values instance to every implementing type.
 */
package unnamed;

public abstract interface ConstantsHolder
{
  public static final ConstantsHolderDefaults DEFAULT_VALUES = ConstantsHolderDefaults.INSTANCE;
}
