/*
 * Client-side Binder stub for a remote event handler. Each call gets a parcel from the base class,
 * writes its arguments and sends them under a fixed transaction code: code 2 waits for an int
 * reply and code 1 sends without reading a reply.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventHandlerProxy extends BinderProxy implements EventHandlerApi {
    public EventHandlerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 5);
    }

    @Override
    public final int getCount() {
        // The reply parcel belongs to this method, so it is recycled after the count is read.
        Parcel reply = transactWithReply(obtainParcel(), 2);
        int count = reply.readInt();
        reply.recycle();
        return count;
    }

    @Override
    public final void sendEvent(long longValue, Bundle bundle, String first, String second) {
        Parcel parcel = obtainParcel();
        // The write order (two strings, bundle, long) differs from the parameter order and fixes
        // the parcel layout, so it must stay in step with the receiving side.
        parcel.writeString(first);
        parcel.writeString(second);
        ParcelUtils.writeBundle(parcel, bundle);
        parcel.writeLong(longValue);
        transact(parcel, 1);
    }
}
