/*
 * Binds each ContextAction to a list row showing its icon, name and description. The icon tint and
 * the name use the action's own color, or defaultColor when it has none, and the description keeps
 * the layout's color. A row click runs onActionDone and then the action's task.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import stasis.client.android.R;

/**
 * Rows of the entry actions dialog (layout list_item_entry_action), one per ContextAction. A click
 * on a row runs onActionDone (which closes the dialog, before an action navigates away from the
 * dialog's host), then its action.
 */
public final class EntryActionsAdapter extends ArrayAdapter {
    public final List actions;
    public final Task onActionDone;
    public final int defaultColor;

    public EntryActionsAdapter(Context context, List actions, Task onActionDone, int defaultColor) {
        super(context, R.layout.list_item_entry_action, actions);
        this.actions = actions;
        this.onActionDone = onActionDone;
        this.defaultColor = defaultColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContextAction action = (ContextAction) actions.get(position);
        // Reuses a recycled row when one is given. Otherwise a new row is inflated without
        // attaching, since the list adds it to parent itself.
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_entry_action, parent, false);
        ImageView icon = view.findViewById(R.id.entry_action_icon);
        TextView name = view.findViewById(R.id.entry_action_name);
        TextView description = view.findViewById(R.id.entry_action_description);
        // action.color is a color resource id resolved through the context. When it is null,
        // defaultColor is used, which is already a color value.
        int color = action.color != null ? getContext().getColor(action.color) : defaultColor;
        icon.setImageResource(action.icon);
        icon.setImageTintList(ColorStateList.valueOf(color));
        name.setText(action.name);
        name.setTextColor(color);
        description.setText(action.description);
        // The listener is set on every bind because a recycled row would otherwise keep the
        // previous action's listener.
        view.setOnClickListener(v -> {
            onActionDone.execute();
            action.action.execute();
        });
        return view;
    }
}
