package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A setting watched as HomeWidgetController watches "show date": an ObservableValue over the stored preference. */
@RunWith(RobolectricTestRunner.class)
public class ObservableValueTest {
    private static final String KEY = "dralalio.launcher.key.SHOW_CALENDAR";

    @Test
    public void followsThePreferenceAndTellsItsCallback() {
        SharedPreferences preferences = ApplicationProvider.getApplicationContext()
                .getSharedPreferences("observable-test", Context.MODE_PRIVATE);
        int[] changes = new int[1];
        ObservableValue showDate = new ObservableValue(DescriptorStringBuilder.getBooleanPref(preferences, KEY, true),
                () -> {
                    changes[0]++;
                    return null;
                });
        assertTrue((Boolean) showDate.getValue());

        // Written elsewhere (the settings screen): the value follows and the callback hears it once.
        preferences.edit().putBoolean(KEY, false).commit();
        assertFalse((Boolean) showDate.getValue());
        assertEquals(1, changes[0]);

        // Written through the observable: stored, and heard like any other change.
        showDate.setValue(true);
        assertTrue(preferences.getBoolean(KEY, false));
        assertEquals(2, changes[0]);
    }
}
