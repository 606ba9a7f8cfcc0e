package dralalio.launcher.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeStartTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app search from the started home screen: part of an app's name typed into the search field lists it first; the action key launches it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class, shadows = HomeStartTest.LaunchRecordingLauncherApps.class)
public class AppSearchStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void typingPartOfAnAppsNameListsItFirstAndTheActionKeyLaunchesIt() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EditText field = (EditText) activity.searchController.searchField;
        field.setText("nots");
        List<String> labels = labels(activity);
        assertEquals(labels.toString(), "Notes", labels.get(0));
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(new ComponentName("org.example.notes", "org.example.notes.Main"), startedComponent());
    }

    private static ComponentName startedComponent() throws Exception {
        java.lang.reflect.Field started = HomeStartTest.LaunchRecordingLauncherApps.class.getDeclaredField("started");
        started.setAccessible(true);
        return (ComponentName) started.get(null);
    }

    private static List<String> labels(HomeActivity activity) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        collect(activity.tileGridController.getRecyclerView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
