package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.ClassLookup;
import app.core.ScopeProvider;
import app.core.ScreenBase;
import app.core.ScrollSection;
import app.core.SearchScreen;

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

/** The app drawer's jobs, from the started program (HomeActivity over the search screen's drawer). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppDrawerJobsTest.MoreApps.class)
public class AppDrawerJobsTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void installedAppsAreListedInOrderUnderTheirSectionLetters() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("[2048, atlas, Mail, Maps, Notes, Zoo]", labels(activity).toString());
        SearchScreen search = (SearchScreen) ScopeProvider.getScope(activity).resolve(ClassLookup.of(SearchScreen.class), null, null);
        List<String> letters = new ArrayList<>();
        for (ScrollSection section : ((ScreenBase) search.currentScreen).sectionIndicator().getSections()) {
            letters.add(String.valueOf(section.item.getTitle()));
        }
        // The favourites' star first, the letters, then the settings section.
        assertEquals("[null, #, A, M, N, Z, " + activity.getString(dralalio.launcher.R.string.niagara_launcher) + "]", letters.toString());
    }

    @Test
    @Config(application = ManyApps.class)
    public void touchingALetterOnTheAlphabetBarScrollsTheListToItsApps() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        labels(activity);
        app.core.SectionScrollbar bar = activity.sectionScrollbar;
        List<?> sections = bar.getSections();
        int letter = -1;
        for (int i = 0; i < sections.size(); i++) {
            if ("C".equals(String.valueOf(((ScrollSection) sections.get(i)).item.getTitle()))) letter = i;
        }
        // A touch on the bar's track where its C stands: the list shows the C apps from its top.
        float y = bar.trackBounds.top + (letter + 0.5f) * bar.sectionHeight;
        android.view.MotionEvent down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, bar.trackWidth / 2, y, 0);
        bar.scrollbarView.dispatchTouchEvent(down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        androidx.recyclerview.widget.RecyclerView list = activity.tileGridController.getRecyclerView();
        View first = list.getLayoutManager().getChildAt(0);
        assertEquals("Camera", texts(first).get(0).getText().toString());
    }

    private static List<TextView> texts(View view) {
        List<TextView> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add((TextView) view);
        // The home's message cards stand over the apps; the labels are the rows'.
        if (view instanceof ViewGroup && view.getId() != dralalio.launcher.R.id.swipe_container) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * The message cards (FavoriteItem, view type 42) stand over the apps and may fill the screen: the list is scrolled
     * to the row after the last card, where the labels start.
     */
    public static void scrollPastCards(androidx.recyclerview.widget.RecyclerView list) {
        int apps = 0;
        for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
            if (list.getAdapter().getItemViewType(p) == 42) apps = p + 1;
        }
        if (apps > 0) {
            ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(apps, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The labels that the home screen's list shows, in order, once its rows are loaded and laid out. */
    static List<String> labels(HomeActivity activity) throws InterruptedException {
        List<String> labels = new ArrayList<>();
        androidx.recyclerview.widget.RecyclerView list = activity.tileGridController.getRecyclerView();
        for (int i = 0; i < 500 && labels.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            scrollPastCards(list);
            for (TextView text : texts(activity.tileGridController.getRecyclerView())) labels.add(text.getText().toString());
            if (labels.isEmpty()) Thread.sleep(20);
        }
        return labels;
    }

    /** A device with more apps than the home screen's list shows at once. */
    public static class ManyApps extends InstalledApps.Application {
        @Override
        public void onCreate() {
            for (String label : new String[] {"Bank", "Camera", "Clock", "Drive", "Files", "Gallery", "Keep", "Photos", "Radio", "Tasks", "Weather"}) {
                InstalledApps.install(this, "org.example." + label.toLowerCase(), label);
            }
            super.onCreate();
        }
    }

    /** The sample device with three more apps, installed out of order. */
    public static class MoreApps extends InstalledApps.Application {
        @Override
        public void onCreate() {
            InstalledApps.install(this, "org.example.zoo", "Zoo");
            InstalledApps.install(this, "org.example.game", "2048");
            InstalledApps.install(this, "org.example.atlas", "atlas");
            super.onCreate();
        }
    }
}
