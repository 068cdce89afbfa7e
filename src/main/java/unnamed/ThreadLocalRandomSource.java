package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource
{
    @Override
    public final Random createRandom() {
        // This is the calling thread's own instance; do not hand it to other threads.
        final ThreadLocalRandom current = ThreadLocalRandom.current();
        current.getClass();
        return current;
    }
}
