package app.core;

import android.os.Parcel;

/**
 * The request that CurveType.accept parcels after its callback binder for a Play services call
 * (transaction 2). No file shows its fields, so it writes an empty object.
 */
public final class ServiceRequest extends ParcelBase {

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ThemeColors.beginObject(parcel, 20293);
        ThemeColors.finishObject(parcel, headerPosition);
    }
}
