package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List view holder of an entry with expandable details (see EntryItemBinding).
 */
public final class EntryViewHolder extends RecyclerView.ViewHolder {
    public final EntryItemBinding binding;

    public EntryViewHolder(EntryItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
