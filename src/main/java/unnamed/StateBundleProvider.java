/*
 * Supplies state saved as a Bundle together with an integer version.
 */
package unnamed;

import android.os.Bundle;

public interface StateBundleProvider {
  Bundle saveState();

  int getVersion();
}
