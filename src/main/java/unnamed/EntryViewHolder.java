package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List view holder of an entry with expandable details (see EntryItemBinding): a metadata row of
 * an entry's details (SpannedTextBinder), whose tap shows or hides its details (ClickHandler kind 7).
 */
public class EntryViewHolder extends RecyclerView.ViewHolder {
    public final EntryItemBinding binding;

    public EntryViewHolder(EntryItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
