/*
 * Client for the Google Play services measurement service. It gives its ResponseCallback base a
 * fixed version number, the start intent action and the interface descriptor. It then turns the
 * IBinder that comes back into a service interface.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends ResponseCallback {
    @Override
    public final int getVersion() {
        return 12451000;
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.measurement.START";
    }

    @Override
    public final String getInterfaceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        // A null binder yields a null interface rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface finds an implementation in the same process. If that is an
        // IRemoteService it is used directly; otherwise a MeasurementServiceProxy wraps the binder
        // for calls to another process.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (queryLocalInterface instanceof IRemoteService) {
            return (IRemoteService) queryLocalInterface;
        }
        return new MeasurementServiceProxy(iBinder);
    }

    public MeasurementServiceClient(Context context, Looper looper, ServiceSupervisor supervisor, AvailabilityChecker availabilityChecker, int i, StateListener stateListener, MessageListener messageListener, String str) {
        // Every argument goes to the base unchanged.
        super(context, looper, supervisor, availabilityChecker, i, stateListener, messageListener, str);
    }
}
