package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.core.view.OneShotPreDrawListener;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.backup.DatasetDefinitionListFragment;

/**
 * Shows the outcome of a dataset definitions load (a Try) on the definitions list: records the
 * event, hands the definitions to the list's adapter or tells the failure in a toast, then starts
 * the screen's postponed enter transition once its view is drawn. The definitions are listed by
 * their info; the empty text shows when there are none. (kind is always 0.)
 */
public final class DatasetActionState implements Function1 {
    public final Context context;
    public final DatasetDefinitionListFragment fragment;
    public final Navigator navigator;
    public final DefinitionListAdapter listener;
    public final View view;
    public final int kind;

    public DatasetActionState(Context context, DatasetDefinitionListFragment fragment, Navigator navigator,
                              DefinitionListAdapter listener, View view, int kind) {
        this.context = context;
        this.fragment = fragment;
        this.navigator = navigator;
        this.listener = listener;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        navigator.analytics.recordEvent("get_dataset_definitions", MapsKt.emptyMap());
        if (result instanceof Success) {
            listener.definitions = CollectionsKt.sortedWith((List) ((Success) result).value, new MultiComparator(14));
            listener.notifyDataSetChanged();
            fragment.binding.definitionsListEmpty.setVisibility(listener.definitions.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            String message = ((Failure) result).error.getMessage();
            Toast.makeText(context, context.getString(R.string.toast_dataset_definitions_load_failed, message), Toast.LENGTH_SHORT).show();
        }
        View progress = fragment.requireActivity().findViewById(R.id.fragment_in_progress);
        if (progress != null) {
            progress.setVisibility(View.INVISIBLE);
        }
        // Only a view placed in a ViewGroup gets the pre-draw action.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            OneShotPreDrawListener.add((ViewGroup) parent, fragment::startPostponedEnterTransition);
        }
        return Unit.INSTANCE;
    }
}
