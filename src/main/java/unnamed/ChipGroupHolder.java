/*
 * Holds a ChipGroup so it can be handed around as a GroupCallback.
 */
package unnamed;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupHolder implements GroupCallback {
  public final ChipGroup chipGroup;

  public ChipGroupHolder(ChipGroup group) {
    this.chipGroup = group;
  }
}
