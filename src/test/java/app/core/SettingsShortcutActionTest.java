/*
 * Invokes SettingsShortcutAction against a dialog context built on a real Robolectric activity,
 * and reads each started intent back from the activity's shadow. Each action is checked by the
 * intent action it starts, and the open-by-default one also by its package data.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings shortcuts of a dialog: each action opens its screen from the dialog's context. */
@RunWith(RobolectricTestRunner.class)
public class SettingsShortcutActionTest {

    @Test
    public void actionsOpenTheirSettingsScreens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        // An unconfined scope runs work started on it at once in the calling thread, until that
        // work first suspends.
        AnimationContext dialog = new AnimationContext(null, activity, root,
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        View button = new View(activity);
        root.addView(button);

        // Second argument 0 opens this app's open-by-default settings, with the data set to
        // "package:" followed by the activity's package name.
        new SettingsShortcutAction(3, 0, null).invoke(dialog, button, null);
        // getNextStartedActivity takes the started intents one at a time in order, so each check
        // reads the intent from the invoke just before it.
        Intent openByDefault = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_OPEN_BY_DEFAULT_SETTINGS", openByDefault.getAction());
        assertEquals("package:" + activity.getPackageName(), openByDefault.getDataString());

        // Second argument 2 opens the date settings, and 7 opens the location source settings.
        new SettingsShortcutAction(3, 2, null).invoke(dialog, button, null);
        assertEquals("android.settings.DATE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        new SettingsShortcutAction(3, 7, null).invoke(dialog, button, null);
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
