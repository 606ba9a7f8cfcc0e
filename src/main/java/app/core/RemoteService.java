package app.core;

import android.os.IBinder;
import android.os.Parcel;

/** A proxy to a service in another process (RemoteWallpaperProxy is one). */
public interface RemoteService extends ServiceProxy {

    /**
     * Sends the callback, the flag and the binder for the answer under the proxy's transaction code (the first call
     * when the proxy names none) and waits until the service has taken them.
     */
    default void dispatch(RemoteCallback callback, boolean flag, ReplyHolder reply) {
        Parcel data = obtainParcel();
        data.writeStrongBinder(callback == null ? null : callback.asBinder());
        data.writeInt(flag ? 1 : 0);
        data.writeStrongBinder(reply);
        int code = this instanceof BaseRemoteProxy ? ((BaseRemoteProxy) this).transactionCode : IBinder.FIRST_CALL_TRANSACTION;
        transact(data, code).recycle();
    }
}
