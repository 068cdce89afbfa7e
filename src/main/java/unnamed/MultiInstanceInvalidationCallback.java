/*
 * Binder callback interface that receives the names of invalidated tables; DESCRIPTOR is its
 * interface token, with each '$' replaced by '.'.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface
{
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidation(final String[] tables) throws RemoteException;
}
