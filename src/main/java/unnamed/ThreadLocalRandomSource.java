/*
 * Supplies the calling thread's ThreadLocalRandom as the java.util.Random behind the Kotlin random
 * API, fetched again on each getImpl call.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom
{
    @Override
    public final Random getImpl() {
        final ThreadLocalRandom current = ThreadLocalRandom.current();
        current.getClass();
        return current;
    }
}
