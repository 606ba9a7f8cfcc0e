/*
 * Writes each parcelable value to a Parcel and reads it back through its CREATOR. It checks field
 * by field that TimeRange, BooleanFlag, FlagParcelable and StringParcelable keep what was written.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Safe-parcel values read back through their CREATOR exactly as writeToParcel wrote them. */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {
    /**
     * Writes with flags 0, rewinds, and reads through the given creator; the parcel is recycled
     * even when reading throws.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Without rewinding, the read would start after the data that was just written.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void valuesSurviveTheParcel() {
        TimeRange range = roundTrip(new TimeRange(3, 1000L, 5000L), TimeRange.CREATOR);
        assertEquals(3, range.kind);
        assertEquals(1000L, range.startMillis);
        assertEquals(5000L, range.endMillis);
        assertEquals(true, roundTrip(new BooleanFlag(true), BooleanFlag.CREATOR).value);
        assertEquals(true, roundTrip(new FlagParcelable(true), FlagParcelable.CREATOR).enabled);
        assertEquals("com.example.pack", roundTrip(new StringParcelable("com.example.pack"), StringParcelable.CREATOR).id);
    }
}
