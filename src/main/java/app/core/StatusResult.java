/*
 * Wraps a Play services Status as a parcelable result. writeToParcel writes the status as field 1
 * between beginHeader and finishHeader, and finishHeader needs the position that beginHeader
 * returned.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends ParcelBase implements PendingResultState {
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusCreator(1);
    public final Status status;
    public StatusResult(Status status) { this.status = status; }
    @Override public final Status getStatus() { return this.status; }
    @Override public final void writeToParcel(Parcel parcel, int flags) {
        int i = ThemeColors.beginHeader(parcel, 20293);
        ThemeColors.writeParcelable(parcel, 1, this.status, flags);
        ThemeColors.finishHeader(parcel, i);
    }
}
