package unnamed;

import java.io.Closeable;

public abstract class AbstractCloseable extends ElementDelegate implements Closeable, AutoCloseable {
    static {
        // A null ElementDelegate.KEY makes this class fail to initialize.
        ElementDelegate.KEY.getClass();
    }

}
