/*
 * Shows a dialog listing the actions available for one entry. It inflates a fixed layout, fills a
 * name line with the name in bold and a description line, and then either binds the action list to
 * an adapter or shows an empty-state text. The name, description and actions are set at
 * construction and only read in onCreateView. The adapter gets a dismiss task bound to this
 * dialog.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

public final class EntryActionsDialog extends DialogFragment {
    public final String entryName;
    public final String entryDescription;
    /**
     * Raw list handed to the adapter; an empty list switches the dialog to its empty-state text
     * instead.
     */
    public final List actions;

    public EntryActionsDialog(String name, String description, List actions) {
        this.entryName = name;
        this.entryDescription = description;
        this.actions = actions;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Null check on the inflater: a null one fails here with a NullPointerException before any
        // layout work.
        inflater.getClass();
        // Inflated without a parent, so the returned root is the layout's own LinearLayout, which
        // is cast and returned at the end.
        View view = inflater.inflate(stasis.client.android.R.layout.context_dialog_entry_actions, null, false);
        // Each lookup overwrites id before its result is checked, so when a view is missing, id
        // still holds the failed lookup and the error at the end names exactly that view.
        int id = stasis.client.android.R.id.entry_actions;
        ListView listView = (ListView) ViewBindings.findChildViewById(view, id);
        if (listView != null) {
            id = stasis.client.android.R.id.entry_actions_empty;
            TextView emptyView = (TextView) ViewBindings.findChildViewById(view, id);
            if (emptyView != null) {
                id = stasis.client.android.R.id.entry_actions_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    id = stasis.client.android.R.id.entry_description;
                    TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (descriptionView != null) {
                        id = stasis.client.android.R.id.entry_name;
                        TextView nameView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (nameView != null) {
                            LinearLayout linearLayout = (LinearLayout) view;
                            String nameFormat = getString(stasis.client.android.R.string.entry_actions_entry_name);
                            nameFormat.getClass();
                            // The entry name replaces the %1$s placeholder and is styled bold.
                            nameView.setText(TextUtils2.formatSpans(nameFormat, new SpanArgument[]{new SpanArgument("%1$s", this.entryName, new StyleSpan(Typeface.BOLD))}));
                            int descriptionRes = stasis.client.android.R.string.entry_actions_entry_description;
                            String description = this.entryDescription;
                            // The description is passed as a format argument to the string
                            // resource rather than shown on its own.
                            descriptionView.setText(getString(descriptionRes, description));
                            List list = this.actions;
                            if (list.isEmpty()) {
                                listView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                // The adapter receives the name view's default text colour and a
                                // task bound to this dialog.
                                listView.setAdapter(new EntryActionsAdapter(requireContext(), list, new EntryActionsDismissTask(this), nameView.getTextColors().getDefaultColor()));
                                listView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                            }
                            linearLayout.getClass();
                            return linearLayout;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // id that failed.
        ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Only defers to the superclass.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
