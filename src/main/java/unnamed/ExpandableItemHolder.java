package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * A section with a header and details that a tap on the header shows or hides (ClickHandler kind
 * 6); the header's end icon tells which way the next tap switches.
 */
public final class ExpandableItemHolder {
    public final TextView header;
    public final View details;

    public ExpandableItemHolder(TextView header, View details) {
        this.header = header;
        this.details = details;
    }
}
