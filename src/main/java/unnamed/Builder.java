/*
 * Collects option values and passes them to NavOptions in build. The three ints start at -1; the
 * last two slots are always -1 and the fourth is false.
 */
package unnamed;

import androidx.navigation.NavOptions;

public final class Builder {
    public boolean active;
    public boolean enabled;
    public boolean expanded;
    public int height = -1;
    public int width = -1;
    public int depth = -1;

    public final NavOptions build() {
        return new NavOptions(this.active, this.enabled, this.height, false, this.expanded, this.width, this.depth, -1, -1);
    }
}
