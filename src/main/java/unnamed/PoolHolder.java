/*
 * Holds a single TypeCache, created when the class loads and shared through the static POOL field.
 */
package unnamed;

public final
class PoolHolder
{
  public static final TypeCache POOL = new TypeCache(16);
}
