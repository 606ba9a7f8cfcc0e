/*
 * Recreates one of two parcelable types from a Parcel, chosen by index, under Android's
 * Parcelable.Creator contract.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates the parcelables from parcels; index picks the type: 4 ListsParcel, 5 ParcelItem. */
public final class IndexedCreator implements Parcelable.Creator {
    public final int index;

    public IndexedCreator(int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Any index other than 4, not only 5, gives a ParcelItem.
        if (index == 4) {
            return new ListsParcel(parcel);
        }
        return new ParcelItem(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        // The array type follows the same choice as createFromParcel.
        if (index == 4) {
            return new ListsParcel[size];
        }
        return new ParcelItem[size];
    }
}
