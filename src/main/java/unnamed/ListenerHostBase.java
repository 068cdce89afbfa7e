package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerHostBase extends LifecycleHost {

  /**
   * Insertion-ordered. Adding the same listener twice keeps a single entry.
   */
  public final LinkedHashSet listeners = new LinkedHashSet();

  public void addListener(HostListener listener) {
    listeners.add(listener);
  }
}
