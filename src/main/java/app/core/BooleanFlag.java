/*
 * Wraps one boolean as a Parcelable value with value equality, written to a Parcel as a single int
 * field inside an object header.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanFlag extends ParcelBase {
    public static final Parcelable.Creator<BooleanFlag> CREATOR = new ParcelCreator(2);
    public final boolean value;

    public BooleanFlag(boolean z) {
        this.value = Boolean.valueOf(z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanFlag)) {
            return false;
        }
        BooleanFlag other = (BooleanFlag) obj;
        return this.value == other.value;
    }

    @Override
    public final int hashCode() {
        // Hashes only the flag, matching equals, so equal instances hash alike.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position returned here must be handed to finishObjectHeader once the field is
        // written.
        int headerStart = ThemeColors.beginObjectHeader(parcel, 20293);
        ThemeColors.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.value ? 1 : 0);
        ThemeColors.finishObjectHeader(parcel, headerStart);
    }
}
