/*
 * Parcelable wrapper around one string id that is checked for null on construction. Equality and
 * hashing use only that id. Writing stores the id as field 1 between a header begin and finish,
 * and CREATOR is a ParcelCreator built with 9.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class StringParcelable extends ParcelBase {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new ParcelCreator(9);
    public final String id;

    public StringParcelable(String str) {
        AnimationProperty.checkNotNull(str);
        this.id = str;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof StringParcelable)) {
            return false;
        }
        StringParcelable other = (StringParcelable) obj;
        return this.id.equals(other.id);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.id});
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // finishHeader needs the position that beginHeader returned, so every field must be
        // written between the two calls.
        int beginHeader = ThemeColors.beginHeader(parcel, 20293);
        ThemeColors.writeString(parcel, 1, this.id);
        ThemeColors.finishHeader(parcel, beginHeader);
    }
}
