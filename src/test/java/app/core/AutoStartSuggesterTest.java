package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "notifications broken" suggestion: battery optimization alone, then with an auto-start screen that resolves. */
@RunWith(RobolectricTestRunner.class)
public class AutoStartSuggesterTest {

    @Test
    public void suggestsAutoStartOnlyWhenItsScreenResolves() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals(SuggestionType.SUGGEST_DISABLE_BATTERY_OPTIMIZATION,
                new AutoStartSuggester(3, context, null).invokeSuspend(Unit.INSTANCE));

        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.PowerUsage");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(settings);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(settings,
                new IntentFilter(Intent.ACTION_POWER_USAGE_SUMMARY));
        assertEquals(SuggestionType.SUGGEST_BOTH, new AutoStartSuggester(3, context, null).invokeSuspend(Unit.INSTANCE));
    }
}
