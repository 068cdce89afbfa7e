package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Holder of a metadata row of an entry's details (list_item_dataset_metadata_entry): the row's
 * metadata table (its root layout) is the details a tap shows or hides.
 */
public final class SpannedTextBinder extends EntryViewHolder {
    public final Context context;
    public final ListItemHolder item;

    public SpannedTextBinder(Context context, ListItemHolder listItemHolder) {
        super(new EntryItemBinding(listItemHolder.getRoot(), listItemHolder.rootLayout));
        this.context = context;
        this.item = listItemHolder;
    }

    /**
     * titleId and bodyId are string resource ids. In the body, %1$s is replaced by highlight in
     * bold.
     */
    public final void bindFields(MetadataRow metadataRow, int titleId, int bodyId, String highlight) {
        metadataRow.title.setText(this.context.getString(titleId));
        TextView textView = metadataRow.body;
        String body = this.context.getString(bodyId);
        textView.setText(TextUtils2.format(body, new SpanArgument("%1$s", highlight, new StyleSpan(Typeface.BOLD))));
    }
}
