/*
 * Binder interface for registering and unregistering invalidation callbacks and broadcasting an
 * int id with string arrays to them.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationService extends IInterface {
    /**
     * Replacing '$' with '.' yields the dotted interface name used as the Binder descriptor.
     */
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    int registerCallback(InvalidationCallback callback, String str) throws RemoteException;

    void unregisterCallback(InvalidationCallback callback, int i) throws RemoteException;

    void broadcastInvalidation(int i, String[] strArr) throws RemoteException;
}
