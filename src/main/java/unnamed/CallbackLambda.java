/*
 * Packs four three-argument callbacks into one Function3, chosen by kind: 0 forwards a Throwable
 * to a Function1, 1 navigates from a dataset definition list to that definition's details, 2
 * unlocks a Mutex, and any other kind releases a Semaphore permit. The target field holds the
 * object that each branch casts to, so kind and target must match or invoke fails with
 * ClassCastException. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.navigation.fragment.NavHostFragment;

import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.Semaphore;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.backup.DatasetDefinitionListFragment;

public final class CallbackLambda implements Function3 {
    public final int kind;
    public final Object target;

    public CallbackLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always kind 2, and the collector argument is not stored. (The collector is the mutex's
     * waiter, a coroutines-internal class; its copy, DelegatingCollector, stays out of the build.)
     */
    public CallbackLambda(Mutex lock, Object collector) {
        this.kind = 2;
        this.target = lock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Only the first argument is used here; obj2 and obj3 are ignored.
                Function1 failureTarget = (Function1) this.target;
                Throwable throwable = (Throwable) obj;
                failureTarget.invoke(throwable);
                return unit;
            }
            case 1: {
                Pair[] pairArr = new Pair[1];
                Fragment fragment = (DatasetDefinitionListFragment) this.target;
                View view = (View) obj;
                UUID definition = (UUID) obj2;
                // Unboxing obj3 throws NullPointerException if it is null, as the getClass calls
                // below do for a null view or definition.
                boolean isDefault = (Boolean) obj3;
                view.getClass();
                definition.getClass();
                NavController navigator = NavHostFragment.findNavController(fragment);
                DefinitionDetailsArgs args = new DefinitionDetailsArgs(definition, isDefault);
                String transitionName = fragment.getString(R.string.dataset_definition_details_transition_name);
                // Pairs the tapped view with the transition name, so navigation can animate it as
                // a shared element into the details screen.
                pairArr[0] = new Pair(view, transitionName);
                navigator.navigate(args, FragmentNavigatorExtrasKt.FragmentNavigatorExtras(pairArr));
                return unit;
            }
            case 2: {
                Mutex lock = (Mutex) this.target;
                // Unlocking clears the owner first. In the reverse order another thread could
                // take the lock and then lose its owner entry.
                lock.unlock(null);
                return unit;
            }
            default: {
                // Every kind other than 0, 1 and 2 lands here, whatever its value.
                Semaphore permitPool = (Semaphore) this.target;
                permitPool.release();
                return unit;
            }
        }
    }
}
