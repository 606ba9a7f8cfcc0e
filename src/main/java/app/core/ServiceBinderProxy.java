/*
 * Passes an IBinder, a descriptor and a code unchanged to BinderProxy, typed as RemoteService2.
 */
package app.core;

import android.os.IBinder;

public final class ServiceBinderProxy extends BinderProxy implements RemoteService2 {
    public ServiceBinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
