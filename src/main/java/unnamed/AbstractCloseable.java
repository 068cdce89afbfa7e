package unnamed;

import java.io.Closeable;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class AbstractCloseable extends CoroutineDispatcher implements Closeable, AutoCloseable {
    static {
        // A null CoroutineDispatcher.Key makes this class fail to initialize.
        CoroutineDispatcher.Key.getClass();
    }

}
