package unnamed;

import android.view.View;

import stasis.client.android.R;

/**
 * Click listener of a list row, told apart by kind. Kind 4 (a command row of CommandListAdapter):
 * shows or hides the row's details line (source and target of the command).
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final View row;
    public final int kind;

    public IndexedClickListener(Object adapter, Object item, View row, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        View details = row.findViewById(R.id.command_details);
        details.setVisibility(details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
