/*
 * Binder interface with one completion callback that may throw RemoteException.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteCallback extends IInterface {

    void notifyCompleted() throws RemoteException;
    
}
