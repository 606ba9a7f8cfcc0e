package app.core;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A proxy to a service in another process (Play services' binder proxies): obtainParcel starts a request with the
 * service's interface token, transact sends it under a transaction code and gives the reply once the remote side
 * has answered without an exception. The request parcel is recycled after it is sent.
 */
public interface ServiceProxy extends IInterface {
    String getInterfaceDescriptor();

    default Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(getInterfaceDescriptor());
        return parcel;
    }

    default Parcel transact(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            asBinder().transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
