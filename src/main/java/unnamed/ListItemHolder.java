/*
 * Abstract data-binding holder for a list row layout. It keeps final references to a root linear
 * layout, thirteen metadata rows, five text views and one image view, all supplied through its
 * single constructor. Callers reach each child view directly through these fields instead of
 * looking it up by id, and nothing in this class reads or changes them after construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class ListItemHolder extends ViewDataBinding
{
    public static final int DEFAULT_STATE = 0;

    public final LinearLayout rootLayout;

    public final MetadataRow firstCell;
    
    public final MetadataRow secondCell;
    
    public final MetadataRow thirdCell;
    
    public final MetadataRow fourthCell;

    public final MetadataRow fifthCell;

    public final MetadataRow sixthCell;

    public final MetadataRow seventhCell;

    public final MetadataRow eighthCell;

    public final MetadataRow ninthCell;

    public final MetadataRow tenthCell;
    
    public final MetadataRow eleventhCell;

    public final MetadataRow twelfthCell;
    
    public final MetadataRow thirteenthCell;
    
    public final TextView titleView;
    
    public final TextView subtitleView;
    
    public final ImageView iconView;
    
    public final TextView detailView;
    
    public final TextView captionView;
    
    public final TextView footerView;

    /**
     * Each argument is stored exactly as given with no null checks, so a null view passed here
     * stays null in its field for the life of the binding.
     */
    public ListItemHolder(
            DataBindingComponent context,
            View root,
            LinearLayout rootLayout,
            MetadataRow firstCell,
            MetadataRow secondCell,
            MetadataRow thirdCell,
            MetadataRow fourthCell,
            MetadataRow fifthCell,
            MetadataRow sixthCell,
            MetadataRow seventhCell,
            MetadataRow eighthCell,
            MetadataRow ninthCell,
            MetadataRow tenthCell,
            MetadataRow eleventhCell,
            MetadataRow twelfthCell,
            MetadataRow thirteenthCell,
            TextView titleView,
            TextView subtitleView,
            ImageView iconView,
            TextView detailView,
            TextView captionView,
            TextView footerView)
    {
        // The base constructor's third argument is the number of locally observed fields the
        // binding tracks; here it is 13, the same as the number of MetadataRow children.
        super(context, root, 13);

        this.rootLayout = rootLayout;

        // The thirteen rows are kept in the order passed, first to thirteenth, so callers must
        // pass them in the layout's order to reach the intended row.
        this.firstCell = firstCell;
        this.secondCell = secondCell;
        this.thirdCell = thirdCell;
        this.fourthCell = fourthCell;
        this.fifthCell = fifthCell;

        this.sixthCell = sixthCell;
        this.seventhCell = seventhCell;
        this.eighthCell = eighthCell;
        this.ninthCell = ninthCell;
        this.tenthCell = tenthCell;

        this.eleventhCell = eleventhCell;
        this.twelfthCell = twelfthCell;
        this.thirteenthCell = thirteenthCell;

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.detailView = detailView;
        this.captionView = captionView;
        this.footerView = footerView;
    }
}
