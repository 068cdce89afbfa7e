/*
 * Packs four unrelated one-argument callbacks into one Function1, where signature picks the
 * behaviour and code and arg hold captured values that are cast differently in each case. Case 0
 * writes a date from epoch milliseconds into the search fragment's until-date button. Case 1
 * publishes a PathEvent with the captured UUID and the given path. Case 2 works out network
 * restrictions from preferences and connectivity. Any other signature sets a MutableLiveData to
 * the captured function's result for p1.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.Button;

import java.nio.file.Path;
import java.time.Instant;
import java.util.Collections;
import java.util.UUID;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import stasis.client_android.activities.fragments.search.SearchFragment;
import stasis.client_android.lib.ops.Operation;

public final class SwitchingLambda implements Function1 {

    public final int signature;
    public final Object code;
    public final Object arg;

    public SwitchingLambda(Object code, int signature, Object arg) {
        this.signature = signature;
        this.code = code;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object p1) {

        switch (signature) {
            case 0:
                var fragment = (SearchFragment) code;
                var context = (Context) arg;
                var creation = (Long) p1;
                var binding = fragment.binding;
                // A null binding is reported through Objects2.uninitialized, and throw null raises
                // a NullPointerException if that call returns.
                if (binding == null) {
                    Objects2.uninitialized("binding");
                    throw null;
                }
                ((Button) binding.searchUntil.dateText).setText(DateFormats.format(Instant.ofEpochMilli(creation), context));
                return Unit.INSTANCE;
            case 1:
                var publisher = (EventSink) code;
                var id = (UUID) arg;
                var pathOrNull = (Path) p1;
                publisher.publish(new PathEvent(id, pathOrNull));
                return Unit.INSTANCE;
            case 2:
                // Reuses the context variable from case 0, this time holding the Application.
                context = (Application) code;
                var preferences = (SharedPreferences) arg;
                // When the ignore-restrictions preference is true, no restrictions are returned at
                // all.
                if (preferences.getBoolean("restrictions_ignored", false)) {
                    return CollectionsKt.emptyList();
                } else {
                    var connectivity = context.getSystemService(ConnectivityManager.class);
                    var currentNetwork = connectivity.getActiveNetwork();
                    Operation.Restriction networkAccess;
                    // No active network gives NoConnection; a metered one gives LimitedNetwork; an
                    // unmetered one gives null.
                    if (currentNetwork == null) {
                        networkAccess = Operation.Restriction.NoConnection.INSTANCE;
                    } else {
                        networkAccess = connectivity.isActiveNetworkMetered()
                                ? Operation.Restriction.LimitedNetwork.INSTANCE
                                : null;
                    }
                    // The single-element list can hold null when the active network is not
                    // metered.
                    var result = Collections.singletonList(networkAccess);
                    return result;
                }
            default:
                ((MutableLiveData) code).setValue(((Function1) arg).invoke(p1));
                return Unit.INSTANCE;
        }
    }
}
