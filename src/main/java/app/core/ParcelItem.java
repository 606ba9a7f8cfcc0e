/*
 * A Parcelable item carrying one string name; the parcel constructor reads it and writeToParcel
 * writes it back, in matching order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** One item of a ListsParcel, written as its name. */
public final class ParcelItem implements Parcelable {
    /**
     * The platform uses this static CREATOR to rebuild items from a parcel.
     */
    public static final Parcelable.Creator<ParcelItem> CREATOR = new IndexedCreator(5);

    public final String name;

    public ParcelItem(Parcel parcel) {
        this.name = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
    }
}
