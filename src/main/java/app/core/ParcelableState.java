/*
 * Parcelable holding an index and two specs, written as numbered fields inside one object header.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends ParcelBase {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelCreator(8);
    public final int index;
    public final ApiStatus leftSpec;
    public final Spec rightSpec;

    public ParcelableState(int i, ApiStatus apiStatus, Spec spec) {
        this.index = i;
        this.leftSpec = apiStatus;
        this.rightSpec = spec;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens the object header; the returned position is passed to finishObjectHeader once all
        // fields are written.
        int headerPosition = ThemeColors.beginObjectHeader(parcel, 20293);
        // Field 1 gets a header with size 4 for the int that follows.
        ThemeColors.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.index);
        // Fields 2 and 3 are the two specs, each written with the caller's parcel flags.
        ThemeColors.writeParcelable(parcel, 2, this.leftSpec, i);
        ThemeColors.writeParcelable(parcel, 3, this.rightSpec, i);
        ThemeColors.finishObjectHeader(parcel, headerPosition);
    }
}
