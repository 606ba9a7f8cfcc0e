/*
 * Parcelable holder for an IntentSender, an Intent, a request code and flags; writeToParcel emits
 * them in that order.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderAction implements Parcelable {

    public static final Creator<IntentSenderAction> CREATOR = new IntentSenderActionCreator(13);
    public final IntentSender sender;
    public final Intent intent;
    public final int requestCode;
    public final int flags;

    public IntentSenderAction(IntentSender intentSender, Intent intent, int i, int i2) {
        sender = intentSender;
        this.intent = intent;
        requestCode = i;
        flags = i2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.sender, flags);
        parcel.writeParcelable(this.intent, flags);
        parcel.writeInt(this.requestCode);
        parcel.writeInt(this.flags);
    }
}
