/*
 * Gives every guard built with the same name one shared ReentrantLock. The lock is looked up in a
 * static map, or created and stored there, while holding a static mutex. A tracker built from the
 * name is attached only when trackerEnabled is true.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLockGuard {

  public final ReentrantLock lock;
  public final LazyConverter tracker;
  public static final CommonUtils lockRegistryMutex = new CommonUtils(0);
  public static final LinkedHashMap<String, ReentrantLock> lockMap = new LinkedHashMap<>();

  public NamedLockGuard(String name, boolean trackerEnabled) {
    ReentrantLock alock;
    synchronized (lockRegistryMutex) {
      alock = lockMap.get(name);
      if (alock == null) {
        alock = new ReentrantLock();
        lockMap.put(name, alock);
      }
    }

    lock = alock;
    tracker = trackerEnabled ? new LazyConverter(name) : null;
  }
}
