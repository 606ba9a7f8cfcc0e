/*
 * Both tests use the Robolectric application context. The first writes through a
 * LegacyMigrationPref and also edits the same SharedPreferences file directly, to see how each
 * stored form reads back. The second turns RemoteFont values into ids and back. Results of fromId
 * are unwrapped with ResultValues.valueOrNull and Results.exceptionOrNull, so success and failure
 * are checked on the same kind of value.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import dralalio.launcher.text.RemoteFont;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stored settings: typed preference values and the remote font ids that themes share. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceValueTest {
    /**
     * Every call returns the same named file, so a value written through one handle is visible
     * through the others.
     */
    private SharedPreferences prefs() {
        return ApplicationProvider.getApplicationContext()
                .getSharedPreferences("test", Context.MODE_PRIVATE);
    }

    @Test
    public void preferenceReadsDefaultStoredAndLegacyValues() {
        SharedPreferences prefs = prefs();
        // 0L is what the value reads as while the key is absent or has been removed.
        LegacyMigrationPref<Long> firstStart = new LegacyMigrationPref<>(prefs, "first_start", 0L, 2);
        assertEquals(Long.valueOf(0L), firstStart.getValue());
        firstStart.setValue(1234L);
        assertEquals(Long.valueOf(1234L), firstStart.getValue());
        // An older version stored the time as text; it is read as a number.
        prefs.edit().putString("first_start", "99").commit();
        assertEquals(Long.valueOf(99L), firstStart.getValue());
        // Null removes the value, so the default comes back.
        firstStart.setValue(null);
        assertEquals(Long.valueOf(0L), firstStart.getValue());
    }

    @Test
    public void remoteFontIdRoundTripsAndRejectsMalformedIds() {
        // The id is the family, a colon and the weight times 100, so 6 gives manrope:600. A word
        // weight is read too: regular comes back as 4.
        RemoteFont font = new RemoteFont("manrope", 6);
        assertEquals("manrope:600", font.toString());
        assertEquals(font, ResultValues.valueOrNull(RemoteFont.fromId(font.toString())));
        assertEquals(new RemoteFont("inter", 4), ResultValues.valueOrNull(RemoteFont.fromId("inter:regular")));
        // An id without a weight part, and a weight of 650, both come back as
        // IllegalArgumentException failures inside the result rather than being thrown.
        assertTrue(Results.exceptionOrNull(RemoteFont.fromId("manrope")) instanceof IllegalArgumentException);
        assertTrue(Results.exceptionOrNull(RemoteFont.fromId("manrope:650")) instanceof IllegalArgumentException);
    }
}
