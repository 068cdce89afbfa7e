/*
 * ArrayAdapter that renders each Command as a row with two lines of styled text. The info line
 * shows the sequence id, the action and the creation time. The details line shows the source and
 * the target. Templates are string resources with positional placeholders such as %1$s, which
 * TextUtils2.formatWithSpans fills with span-styled arguments. Rows reuse convertView when one is
 * offered, and every bind installs a fresh click listener on the row container.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Instant;
import java.util.List;

import stasis.client.android.R;

public final class CommandListAdapter extends ArrayAdapter {

    /**
     * Commands whose sequence id is strictly greater than this value are shown with the
     * unprocessed template.
     */
    public final long cutoffVersion;
    public final int layoutResId;
    public final List commands;

    public CommandListAdapter(Context context, List commands, long cutoffVersion) {
        super(context, R.layout.list_item_command, commands);

        this.layoutResId = R.layout.list_item_command;
        this.commands = commands;
        this.cutoffVersion = cutoffVersion;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        parent.getClass();
        Command command = (Command) commands.get(position);

        // A row is inflated only when no recycled view is offered. attachToRoot is false so that
        // the list attaches the row itself.
        if (convertView == null) {
            View view;

            view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            convertView = view;
        }

        // Each lookup is null-checked through getClass and then cast, so a layout that lacks one
        // of these ids fails here.
        View containerView = convertView.findViewById(R.id.command_container);
        containerView.getClass();
        LinearLayout container = (LinearLayout) containerView;
        View infoView = convertView.findViewById(R.id.command_info);
        infoView.getClass();
        TextView info = (TextView) infoView;
        View detailsView = convertView.findViewById(R.id.command_details);
        detailsView.getClass();
        TextView details = (TextView) detailsView;
        // For example, with a cutoff of 10, sequence 11 picks the unprocessed template and
        // sequence 10 picks the processed one.
        String infoTemplate = getContext().getString(command.sequenceId > cutoffVersion ? R.string.command_field_content_info_unprocessed : R.string.command_field_content_info_processed);
        infoTemplate.getClass();
        String sequence = String.valueOf(command.sequenceId);
        // Style 0 is Typeface.NORMAL, so the sequence number stays plain, while the action is bold
        // and the dates and details use style 2, Typeface.ITALIC.
        StyleSpan sequenceSpan = new StyleSpan(0);
        SpanArgument sequenceArgument = new SpanArgument("%1$s", sequence, sequenceSpan);
        CommandParameters parameters = command.parameters;
        // The label is "logout_user" only when parameters exist and logoutUser is set. A null
        // parameters object or a null logoutUser gives "unrecognized".
        String action = (parameters != null ? parameters.logoutUser : null) != null ? "logout_user" : "unrecognized";
        SpanArgument[] infoArguments = new SpanArgument[3];
        infoArguments[0] = sequenceArgument;
        StyleSpan actionSpan = new StyleSpan(Typeface.BOLD);
        infoArguments[1] = new SpanArgument("%2$s", action, actionSpan);
        // The created value is in epoch milliseconds and is converted to an Instant for formatting
        // with this adapter's context.
        Instant created = Instant.ofEpochMilli(command.created);
        created.getClass();
        Context context = this.getContext();
        context.getClass();
        String createdText = DateFormats.formatDateTime(created, context);
        StyleSpan createdSpan = new StyleSpan(2);
        infoArguments[2] = new SpanArgument("%3$s", createdText, createdSpan);
        info.setText(TextUtils2.formatWithSpans(infoTemplate, infoArguments));
        String detailsTemplate = getContext().getString(R.string.command_field_content_details);
        detailsTemplate.getClass();
        String source = command.source;
        int sourceResId;
        // Only the exact strings "user" and "service" get their own labels, and every other source
        // falls back to the unknown label.
        if (Objects2.areEqual("user", source)) {
            sourceResId = R.string.command_field_content_source_user;
        } else if (Objects2.areEqual("service", source)) {
            sourceResId = R.string.command_field_content_source_service;
        } else {
            sourceResId = R.string.command_field_content_source_unknown;
        }

        String sourceText = this.getContext().getString(sourceResId);
        sourceText.getClass();
        StyleSpan sourceSpan = new StyleSpan(2);
        SpanArgument sourceArgument = new SpanArgument("%1$s", sourceText, sourceSpan);
        // A non-null target selects the current-device text, and a null target selects the
        // any-device text.
        int targetResId = command.target != null ? R.string.command_field_content_details_target_current_device : R.string.command_field_content_details_target_any_device;
        Context targetContext = this.getContext();
        SpanArgument[] detailsArguments = new SpanArgument[2];
        detailsArguments[0] = sourceArgument;
        String targetText = targetContext.getString(targetResId);
        targetText.getClass();
        StyleSpan targetSpan = new StyleSpan(2);
        detailsArguments[1] = new SpanArgument("%2$s", targetText, targetSpan);
        details.setText(TextUtils2.formatWithSpans(detailsTemplate, detailsArguments));
        // Setting the listener on every bind replaces any listener left on a recycled row, so a
        // click always refers to the command currently shown.
        container.setOnClickListener(new IndexedClickListener(this, command, convertView, 4));
        return convertView;
    }

}
