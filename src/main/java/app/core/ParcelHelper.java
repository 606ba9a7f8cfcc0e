package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes a service call's arguments into its parcel, as the remote side reads them: a parcelable
 * goes as 1 followed by its fields, a missing one as 0. marker and flags are the header values the
 * callers read first (no flags are set).
 */
public final class ParcelHelper {
    public static final int marker = 0;
    public static final int flags = marker;

    private ParcelHelper() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, flags);
    }

    /** writeParcelable for a request of any type; a value that is not parcelable is written as Parcel.writeValue writes it. */
    public static void writeValue(Parcel parcel, Object value) {
        if (value == null || value instanceof Parcelable) {
            writeParcelable(parcel, (Parcelable) value);
        } else {
            parcel.writeValue(value);
        }
    }
}
