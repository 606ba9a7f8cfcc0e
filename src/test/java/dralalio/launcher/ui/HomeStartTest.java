package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.UserHandle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;

/**
 * The program's start on a device with apps: LauncherApplication starts the container and the start-up chain, which
 * builds the home screen's app list (StartupInitializer's AppDrawerScreen), HomeActivity starts and shows that list,
 * and the installed apps' labels are on the screen; tapping one launches its app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class, shadows = HomeStartTest.LaunchRecordingLauncherApps.class)
public class HomeStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void installedAppsAreListedOnTheHomeScreen() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<TextView> labels = listedLabels(activity);
        List<String> texts = new ArrayList<>();
        for (TextView label : labels) texts.add(label.getText().toString());
        assertTrue(texts.toString(), texts.contains("Mail") && texts.contains("Maps") && texts.contains("Notes"));
    }

    @Test
    public void tappingAnAppsRowLaunchesTheApp() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (TextView label : listedLabels(activity)) {
            if (label.getText().toString().equals("Maps")) ((View) label.getParent()).performClick();
        }
        assertEquals(new ComponentName("org.example.maps", "org.example.maps.Main"), LaunchRecordingLauncherApps.started);
    }

    /** The labels that the home screen's list shows once its rows are loaded (off the main thread) and laid out. */
    private static List<TextView> listedLabels(HomeActivity activity) throws InterruptedException {
        RecyclerView list = activity.tileGridController.getRecyclerView();
        List<TextView> labels = new ArrayList<>();
        for (int i = 0; i < 500 && labels.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            collectTexts(list, labels);
            if (labels.isEmpty()) Thread.sleep(20);
        }
        return labels;
    }

    private static void collectTexts(View view, List<TextView> texts) {
        if (view instanceof TextView) texts.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** LauncherApps as Robolectric shadows it, which also notes the activity that the launcher starts. */
    @Implements(LauncherApps.class)
    public static class LaunchRecordingLauncherApps extends ShadowLauncherApps {
        static ComponentName started;

        @Implementation
        protected void startMainActivity(ComponentName component, UserHandle user, Rect sourceBounds, Bundle opts) {
            started = component;
        }
    }
}
