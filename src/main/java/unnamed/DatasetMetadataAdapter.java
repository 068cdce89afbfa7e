/*
 * Shows each path of a dataset's filesystem entities as a RecyclerView row and fills that row from
 * the entity's state and from its content-changed or metadata-changed record. The constructor
 * takes the path keys once into allPaths. visiblePaths starts as that same list and is replaced by
 * applyFilters, which also reports counts to the listener and asks for a full rebind. getItemCount
 * and onBindViewHolder both read visiblePaths, so a position always refers to the current filtered
 * list. The default FileSystem is used only to split each path into parent and name while binding.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.format.Formatter;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import stasis.client.android.R;

public final class DatasetMetadataAdapter extends RecyclerView.Adapter {

    /**
     * Source of all per-path lookups: the entities map gives each path's state, and contentChanged
     * and metadataChanged give its change records.
     */
    public final DatasetMetadata state;
    /**
     * Called after every applyFilters with the filter map, the total path count and the visible
     * path count, in that order.
     */
    public final Function3 listener;
    /**
     * Unfiltered paths in the iteration order of the entities map's key set; each applyFilters
     * pass starts from this list.
     */
    public final List<String> allPaths;
    /**
     * Starts as the same list object as allPaths; applyFilters swaps in a new list rather than
     * editing this one.
     */
    public List<String> visiblePaths;
    /**
     * The map last passed to applyFilters, empty until the first call.
     */
    public Map<?, Filter> filters;
    public final FileSystem fileSystem;

    public DatasetMetadataAdapter(final DatasetMetadata state, final Function3 listener) {
        super();
        this.state = state;
        this.listener = listener;
        final var entries = state.filesystem.entities;
        // A LinkedHashSet keeps the key order of the map, and map keys are already unique, so no
        // path is lost or reordered.
        final LinkedHashSet<String> paths = new LinkedHashSet<>();
        paths.addAll(entries.keySet());
        this.allPaths = CollectionsKt.toMutableList(CollectionsKt.toList(paths));
        // Until applyFilters runs, every path is visible.
        this.visiblePaths = allPaths;
        this.filters = MapsKt.emptyMap();
        this.fileSystem = FileSystems.getDefault();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final ListItemHolder holder = (ListItemHolder) DataBindingUtil.inflate(inflater, R.layout.list_item_dataset_metadata_entry, parent, false);
        // requireNonNull throws a NullPointerException if the parent has no context, rather than
        // building a holder with a null context.
        return new SpannedTextBinder(Objects.requireNonNull(parent.getContext()), holder);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns a SpannedTextBinder.
        final var binder = (SpannedTextBinder) holder;
        final var path = visiblePaths.get(position);
        final var state = this.state;
        // A null state means the path is missing from the entities map; that case goes to the
        // warning at the end and binds nothing.
        final var cacheKey = state.filesystem.entities.get(path);
        if (cacheKey != null) {
            // Every field below reads the content record first and the metadata record second, so
            // a path with only a metadata change is shown from its metadata record, and a path
            // with neither shows a dash.
            final EntityMetadata primary = state.contentChanged.get(path);
            final EntityMetadata secondary = state.metadataChanged.get(path);
            final var context = binder.context;
            final var fs = fileSystem;
            final var item = binder.item;
            {
                final var icon = item.iconView;
                final int iconRes;
                // Each state class maps to one icon, with UpdatedState drawn as updated. Any other
                // state stops binding after noBranchMatched, and the remaining views are left
                // unset.
                if (cacheKey instanceof NewState) {
                    iconRes = R.drawable.ic_entity_state_new;
                } else if (cacheKey instanceof UpdatedState) {
                    iconRes = R.drawable.ic_entity_state_updated;
                } else {
                    if (!(cacheKey instanceof ExistingEntry)) {
                        ExceptionThrower.throwNoWhenBranchMatched();
                        return;
                    }
                    iconRes = R.drawable.ic_entity_state_existing;
                }
                icon.setImageResource(iconRes);
            }
            // the path is split once into its parent and its file name
            final var parts = PathUtils.splitPathParts(path, fs);
            {
                final var args = new Object[1];
                final var textView = item.subtitleView;
                args[0] = parts.getFirst();
                // The parent part is inserted as plain text, while the title below formats the
                // file name in bold through a span.
                textView.setText(context.getString(R.string.dataset_metadata_field_content_summary_file_parent, args));
            }
            {
                final var args = new SpanArgument[1];
                final var textView = item.titleView;
                args[0] = new SpanArgument("%1$s", parts.getSecond(), new StyleSpan(Typeface.BOLD));
                textView.setText(TextUtils2.formatWithSpans(context.getString(R.string.dataset_metadata_field_content_summary_file_name), args));
            }
            {
                final var args = new SpanArgument[1];
                final var textView = item.footerView;
                final var source = primary == null ? secondary : primary;
                final var updated = source == null ? null : source.getUpdated();
                // The footer shows only the date of the update, while the updated cell further
                // down shows date and time.
                final var value = updated == null ? null : DateFormats.formatDate(updated, context);
                args[0] = new SpanArgument("%1$s", TextUtils2.orDash(value, context), new StyleSpan(Typeface.NORMAL));
                textView.setText(TextUtils2.formatWithSpans(context.getString(R.string.dataset_metadata_field_content_summary_updated), args));
            }
            {
                final var args = new SpanArgument[1];
                final var textView = item.captionView;
                final var source = primary == null ? secondary : primary;
                // A size is shown only for a FileEntity with a non-null size; other entity kinds
                // and unknown sizes fall back to a dash through orDash.
                final var value = (source == null || !(source instanceof FileEntity f) || f.size == null) ? null : Formatter.formatFileSize(context, f.size);
                args[0] = new SpanArgument("%1$s", TextUtils2.orDash(value, context), new StyleSpan(Typeface.NORMAL));
                textView.setText(TextUtils2.formatWithSpans(context.getString(R.string.dataset_metadata_field_content_summary_size), args));
            }
            {
                final var args = new SpanArgument[1];
                final var textView = item.detailView;
                final String changes;
                // When a path has both records, it is labelled as a content change, because the
                // content record is checked first.
                if (primary != null) {
                    changes = "content";
                } else if (secondary != null) {
                    changes = "metadata";
                } else {
                    changes = null;
                }
                final String value;
                if (changes != null) {
                    if (changes.equals("content")) {
                        value = context.getString(R.string.dataset_metadata_field_content_summary_changed_content);
                    } else if (changes.equals("metadata")) {
                        value = context.getString(R.string.dataset_metadata_field_content_summary_changed_metadata);
                    } else {
                        // Logs the unexpected value and stops binding, so the remaining cells keep
                        // whatever the recycled holder showed before.
                        Logger.logError(Strings.concat("Unexpected value provided: [", changes, "]"));
                        return;
                    }
                } else {
                    value = null;
                }
                args[0] = new SpanArgument("%1$s", TextUtils2.orDash(value, context), new StyleSpan(Typeface.NORMAL));
                textView.setText(TextUtils2.formatWithSpans(context.getString(R.string.dataset_metadata_field_content_summary_changed), args));
            }
            {
                final var view = item.tenthCell;
                final var source = primary == null ? secondary : primary;
                final var value = source == null ? null : source.getPath();
                // Each bindFields call fills one cell with a title resource, a content format
                // resource and a value that is already formatted or replaced by a dash.
                binder.bindFields(view, R.string.dataset_metadata_field_title_path, R.string.dataset_metadata_field_content_path, TextUtils2.orDash(value, context));
            }
            {
                final var view = item.eighthCell;
                final var source = primary == null ? secondary : primary;
                final var value = source == null ? null : source.getLink();
                binder.bindFields(view, R.string.dataset_metadata_field_title_link, R.string.dataset_metadata_field_content_link, TextUtils2.orDash(value, context));
            }
            {
                final var view = item.seventhCell;
                final var source = primary == null ? secondary : primary;
                // The hidden flag is boxed so that a missing record can be represented as null and
                // shown as a dash.
                final var value = source == null ? null : Boolean.valueOf(source.isHidden());
                binder.bindFields(view, R.string.dataset_metadata_field_title_hidden, R.string.dataset_metadata_field_content_hidden, TextUtils2.orDash(value, context));
            }
            {
                final var view = item.fifthCell;
                final var source = primary == null ? secondary : primary;
                final var created = source == null ? null : source.getCreated();
                final var value = created == null ? null : DateFormats.formatDateTime(created, context);
                binder.bindFields(view, R.string.dataset_metadata_field_title_created, R.string.dataset_metadata_field_content_created, TextUtils2.orDash(value, context));
            }
            {
                final var view = item.thirteenthCell;
                final var source = primary == null ? secondary : primary;
                final var updated = source == null ? null : source.getUpdated();
                final var value = updated == null ? null : DateFormats.formatDateTime(updated, context);
                binder.bindFields(view, R.string.dataset_metadata_field_title_updated, R.string.dataset_metadata_field_content_updated, TextUtils2.orDash(value, context));
            }
            {
                final var view = item.ninthCell;
                final var source = primary == null ? secondary : primary;
                final var value = source == null ? null : source.getOwner();
                binder.bindFields(view, R.string.dataset_metadata_field_title_owner, R.string.dataset_metadata_field_content_owner, TextUtils2.orDash(value, context));
            }
            {
                final var view = item.sixthCell;
                final var source = primary == null ? secondary : primary;
                final var value = source == null ? null : source.getGroup();
                binder.bindFields(view, R.string.dataset_metadata_field_title_group, R.string.dataset_metadata_field_content_group, TextUtils2.orDash(value, context));
            }
            {
                final var view = item.eleventhCell;
                final var source = primary == null ? secondary : primary;
                final var value = source == null ? null : source.getPermissions();
                binder.bindFields(view, R.string.dataset_metadata_field_title_permissions, R.string.dataset_metadata_field_content_permissions, TextUtils2.orDash(value, context));
            }
            {
                final var view = item.twelfthCell;
                final var source = primary == null ? secondary : primary;
                final var value = (source == null || !(source instanceof FileEntity f) || f.size == null) ? null : Formatter.formatFileSize(context, f.size);
                binder.bindFields(view, R.string.dataset_metadata_field_title_size, R.string.dataset_metadata_field_content_size, TextUtils2.orDash(value, context));
            }
            {
                final var view = item.secondCell;
                final var source = primary == null ? secondary : primary;
                final var value = (source == null || !(source instanceof FileEntity f)) ? null : f.checksum;
                binder.bindFields(view, R.string.dataset_metadata_field_title_checksum, R.string.dataset_metadata_field_content_checksum, TextUtils2.orDash(value, context));
            }
            {
                final var view = item.fourthCell;
                final var source = primary == null ? secondary : primary;
                // The cell shows how many crates the file has, not what they are.
                final var value = (source == null || !(source instanceof FileEntity f) || f.crates == null) ? null : f.crates.size();
                binder.bindFields(view, R.string.dataset_metadata_field_title_crates, R.string.dataset_metadata_field_content_crates, TextUtils2.orDash(value, context));
            }
            {
                // compression is only known for content changes
                final var view = item.thirdCell;
                final var value = (primary == null || !(primary instanceof FileEntity f)) ? null : f.compression;
                binder.bindFields(view, R.string.dataset_metadata_field_title_compression, R.string.dataset_metadata_field_content_compression, TextUtils2.orDash(value, context));
            }
            {
                // Reset to GONE on every bind, so a recycled holder never keeps the visibility it
                // had for an earlier row.
                item.rootLayout.setVisibility(View.GONE);
            }
            // A new listener is set on each bind and replaces the one a recycled holder carried
            // for its previous row.
            item.getRoot().setOnClickListener(new ClickHandler(7, binder));
        } else {
            // No view of the holder is updated here, so a recycled holder still shows its previous
            // row's data.
            Logger.logWarning(Strings.concat("Expected filesystem entity state for [", path, "] but none was found"));
        }
    }

    @Override
    public final int getItemCount() {
        // Counts only filtered paths, which matches the positions used by onBindViewHolder.
        return visiblePaths.size();
    }

    /**
     * Rebuilds visiblePaths from allPaths each time, so filters do not stack across calls; the
     * caller must pass the full set of active filters. An empty map lets every path through.
     */
    public final void applyFilters(final Map<?, Filter> filters) {
        final var result = new ArrayList<String>();
        for (final var p : allPaths) {
            final var state = this.state;
            final var path = p;
            // The state and record are looked up the same way as in onBindViewHolder, with content
            // taking precedence over metadata.
            final var cacheKey = state.filesystem.entities.get(path);
            EntityMetadata entity = state.contentChanged.get(path);
            if (entity == null) {
                entity = state.metadataChanged.get(path);
            }
            // a path stays visible only if every filter accepts it
            boolean matches = true;
            for (final Filter filter : filters.values()) {
                final boolean passes;
                if (filter instanceof NewOrUpdatedFilter) {
                    // Only NewState and UpdatedState pass here, which are the states drawn with the
                    // new and updated icons.
                    passes = Objects2.areEqual(cacheKey, NewState.INSTANCE) || Objects2.areEqual(cacheKey, UpdatedState.INSTANCE);
                } else if (filter instanceof FilesOnlyFilter) {
                    // A path with no change record has a null entity and fails this filter, even
                    // if it is a file.
                    passes = entity instanceof FileEntity;
                } else if (filter instanceof ExclusionFilter) {
                    // Keeps the path only when the exclusion matcher does not match it.
                    passes = !((ExclusionFilter) filter).pathMatcher.matches(path);
                } else if (filter instanceof NameFilter) {
                    // Case-sensitive substring test on the whole path: the name "doc" matches
                    // "/home/docs/a.txt" but not "/home/Docs/a.txt".
                    passes = StringsKt.contains(path, ((NameFilter) filter).name, false);
                } else {
                    // Any other filter type goes to throwNoWhenBranchMatched; if control comes
                    // back, the method returns before changing visiblePaths, filters or the
                    // listener.
                    ExceptionThrower.throwNoWhenBranchMatched();
                    return;
                }
                if (!passes) {
                    matches = false;
                    // The first rejecting filter decides, so the remaining filters are not checked
                    // for this path.
                    break;
                }
            }
            if (matches) {
                result.add(p);
            }
        }
        // The list and the filter map are replaced only after every path has been checked, so a
        // failed pass leaves the old view intact.
        this.visiblePaths = result;
        this.filters = filters;
        // For example, with 10 paths of which 3 pass, the listener receives the filters, 10 and 3.
        listener.invoke(
            filters,
            allPaths.size(),
            result.size()
        );
        // A full refresh is used because the visible list is replaced wholesale rather than edited
        // item by item.
        notifyDataSetChanged();
    }
}
