/*
 * Parcelable holding two lists, one of strings and one typed list built with ParcelItem.CREATOR.
 * The constructor reads them from a Parcel, and writeToParcel writes them back in the same order.
 * CREATOR is an IndexedCreator built with 4.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListsParcel implements Parcelable {
    public static final Parcelable.Creator<ListsParcel> CREATOR = new IndexedCreator(4);
    public final ArrayList names;
    public final ArrayList items;

    public ListsParcel(Parcel parcel) {
        // Read order must mirror writeToParcel, names first and then items, or the parcel data is
        // misread.
        this.names = parcel.createStringArrayList();
        this.items = parcel.createTypedArrayList(ParcelItem.CREATOR);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(this.names);
        parcel.writeTypedList(this.items);
    }
}
