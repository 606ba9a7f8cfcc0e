package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads an IntentSenderAction back from a parcel, in the order writeToParcel writes it: sender,
 * intent, request code, flags. The number passed in names the parcelable it was made for.
 */
public final class IntentSenderActionCreator implements Parcelable.Creator<IntentSenderAction> {
    public final int kind;

    public IntentSenderActionCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public IntentSenderAction createFromParcel(Parcel parcel) {
        IntentSender sender = parcel.readParcelable(IntentSender.class.getClassLoader(), IntentSender.class);
        Intent intent = parcel.readParcelable(Intent.class.getClassLoader(), Intent.class);
        return new IntentSenderAction(sender, intent, parcel.readInt(), parcel.readInt());
    }

    @Override
    public IntentSenderAction[] newArray(int size) {
        return new IntentSenderAction[size];
    }
}
