package unnamed;

import android.view.View;

import java.util.UUID;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.backup.DatasetDefinitionListFragment;

public final class CallbackLambda implements TriFunction {
    public final int kind;
    public final Object target;

    public CallbackLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Always kind 2, and the collector argument is not stored.
     */
    public CallbackLambda(LockImpl lock, DelegatingCollector collector) {
        this.kind = 2;
        this.target = lock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.target;
        // The target must match the kind, or its cast throws ClassCastException. Every path
        // returns Unit.
        switch (i) {
            case 0: {
                FailureTarget failureTarget = (FailureTarget) obj4;
                Throwable throwable = (Throwable) obj;
                failureTarget.onFailure(throwable);
                return unit;
            }
            case 1: {
                SharedElementPair[] pairArr = new SharedElementPair[1];
                BaseFragment fragment = (DatasetDefinitionListFragment) obj4;
                View view = (View) obj;
                UUID uuid = (UUID) obj2;
                // A null third argument fails during unboxing.
                boolean booleanValue = (Boolean) obj3;
                view.getClass();
                uuid.getClass();
                Navigator navigator = NavigationUtils.findNavigator(fragment);
                DefinitionDetailsArgs args = new DefinitionDetailsArgs(uuid, booleanValue);
                String transitionName = fragment.getString(R.string.dataset_definition_details_transition_name);
                pairArr[0] = new SharedElementPair(view, transitionName);
                navigator.navigate(args, NavigatorExtras.of(pairArr));
                return unit;
            }
            case 2: {
                LockImpl lock = (LockImpl) obj4;
                // The owner is cleared before unlocking. In the reverse order another thread could
                // take the lock and then lose its owner entry.
                LockImpl.OWNER.set(lock, null);
                lock.unlock(null);
                return unit;
            }
            default: {
                PermitPool permitPool = (PermitPool) obj4;
                permitPool.release();
                return unit;
            }
        }
    }
}
