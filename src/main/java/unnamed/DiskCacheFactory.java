/*
 * Builds a FileCache in a subdirectory, named by the caller, of the app's cache directory, using
 * the given codec. It also holds a shared AtomicReference seeded with CacheStats.
 */
package unnamed;

import android.app.Application;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class DiskCacheFactory {
    public static final DiskCacheFactory INSTANCE = new DiskCacheFactory();
    public static final AtomicReference cacheHolder = new AtomicReference(new CacheStats());

    public static FileCache create(String name, Application application, IdCodec idCodec) {
        return new FileCache(Objects.requireNonNull(application.getApplicationContext().getCacheDir().toPath().resolve(name)), idCodec);
    }
}
