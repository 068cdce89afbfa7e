/*
 * Holds one int constant, DEFAULT_VALUE, which the static initializer sets to zero.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheConstants
{
    public static final int DEFAULT_VALUE;
    
    static {
        DEFAULT_VALUE = 0;
        new ConcurrentHashMap<>();
    }
}
