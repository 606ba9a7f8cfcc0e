/*
 * Carries one boolean flag through a Parcel. writeToParcel opens a header, writes field 1 as an
 * int (1 for true, 0 for false) and then closes the header. equals and hashCode compare only that
 * flag.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FlagParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagParcelable> CREATOR = new ParcelCreator(4);
    public final boolean enabled;

    public FlagParcelable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FlagParcelable)) {
            return false;
        }
        FlagParcelable flagParcelable = (FlagParcelable) obj;
        return this.enabled == flagParcelable.enabled;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = ColorUtils.beginHeader(parcel, 20293);
        // Field 1 is declared with size 4, matching the single writeInt that follows.
        ColorUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        // Needs the position that beginHeader returned, so it must run after every field has been
        // written.
        ColorUtils.finishHeader(parcel, beginHeader);
    }
}
