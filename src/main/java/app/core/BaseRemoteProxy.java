package app.core;

import android.os.IBinder;

/** The base of the proxies to a service in another process: its binder, interface descriptor and transaction code. */
public abstract class BaseRemoteProxy implements ServiceProxy {
    public final IBinder remote;
    public final String descriptor;
    public final int transactionCode;

    public BaseRemoteProxy(IBinder remote, String descriptor, int transactionCode) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.transactionCode = transactionCode;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public String getInterfaceDescriptor() {
        return descriptor;
    }
}
