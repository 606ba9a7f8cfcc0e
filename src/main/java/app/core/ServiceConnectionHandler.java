/*
 * Checks a bound service's connection and passes on its messages. checkConnected verifies the
 * binder and compares its interface descriptor with the owner's expected one. It then asks the
 * owner for the interface and accepts it only when isState returns true for (2, 4) or (3, 4) with
 * that interface. On success it clears owner.pendingConnection and notifies the state listener if
 * one is set. handleMessage passes a status to the owner's message listener if one is set.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class ServiceConnectionHandler extends ConnectionResultBase {
    public final ResponseCallback owner;
    public final IBinder binder;

    public ServiceConnectionHandler(ResponseCallback callback, int i, IBinder binder, Bundle bundle) {
        super(callback, i, bundle);
        this.owner = callback;
        this.binder = binder;
    }

    @Override
    public final boolean checkConnected() {
        IBinder binder = this.binder;
        String descriptor;
        try {
            BinderUtil.verify(binder);
            descriptor = binder.getInterfaceDescriptor();
        } catch (RemoteException e) {
            return false;
        }
        ResponseCallback owner = this.owner;
        // equals is called on the owner's descriptor, so a null descriptor from the binder only
        // fails the match and does not throw.
        if (!owner.getDescriptor().equals(descriptor)) {
            int length = owner.getDescriptor().length();
            int length1 = String.valueOf(descriptor).length();
            new StringBuilder(length + 34 + length1);
            return false;
        }
        IInterface iInterface = owner.findInterface(binder);
        // The (3, 4) check runs only when the (2, 4) check fails, and a null interface returns
        // false before either check runs.
        if (iInterface != null && (owner.isState(2, 4, iInterface) || owner.isState(3, 4, iInterface))) {
            owner.pendingConnection = null;
            StateListener listener = owner.listener;
            if (listener != null) {
                listener.onConnected();
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleMessage(ApiStatus status) {
        MessageListener listener = this.owner.messageListener;
        if (listener != null) {
            listener.onMessage(status);
        }
        System.currentTimeMillis();
    }
}
