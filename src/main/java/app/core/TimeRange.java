/*
 * Holds a start time, an end time and an int kind, and writes them to a Parcel as three numbered
 * fields inside an object header, which are read back through CREATOR.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeRange extends ParcelBase {

    public static final Parcelable.Creator<TimeRange> CREATOR = new ParcelCreator(7);

    public final long startMillis;
    public final int kind;
    public final long endMillis;

    public TimeRange(final int kind, final long startMillis, final long endMillis) {
        this.startMillis = startMillis;
        this.kind = kind;
        this.endMillis = endMillis;
    }

    /** A closed range of times with no kind, as the weather and event-import code make them. */
    public TimeRange(final long start, final long end) {
        this(0, start, end);
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        int headerStart = ThemeColors.beginObjectHeader(out, 20293);
        // Field ids 1 to 3 must stay in step with CREATOR's reader; the size argument matches the
        // value written next, 8 bytes for each long and 4 for the int.
        ThemeColors.writeFieldHeader(out, 1, 8);
        out.writeLong(startMillis);
        ThemeColors.writeFieldHeader(out, 2, 4);
        out.writeInt(kind);
        ThemeColors.writeFieldHeader(out, 3, 8);
        out.writeLong(endMillis);
        ThemeColors.finishObjectHeader(out, headerStart);
    }
}
