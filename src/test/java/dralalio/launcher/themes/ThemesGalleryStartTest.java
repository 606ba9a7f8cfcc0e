package dralalio.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import app.core.StateEnum;
import app.core.TermsMigrationController;
import app.core.ThemeStore;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.settings.SettingsPagesTest;
import dralalio.launcher.settings.SettingsScreen;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The themes screen on the started program, opened from the settings' themes page: its pages are the catalogue's themes as
 * theme cards, and its apply button stores the theme shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class ThemesGalleryStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    @Test
    public void applyingTheShownThemeStoresIt() throws InterruptedException {
        // Settings, Themes, Predefined themes (the path that the theme tip gives).
        SettingsActivity settings = SettingsPagesTest.openSettings(SettingsScreen.THEMES);
        get(TermsMigrationController.class).acceptMigrationTarget(StateEnum.V2);
        SettingsPagesTest.clickRow(settings, "KEY_PREDEFINED_THEMES");
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView pages = themes.findViewById(R.id.recycler_view);

        // The first card draws its theme's at a glance preview (its binding runs off the main thread too).
        ViewGroup preview = pages.getChildAt(0).findViewById(R.id.theme_preview_list);
        for (int i = 0; i < 250 && preview.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(View.GONE, pages.getChildAt(0).findViewById(R.id.error_title_text_view).getVisibility());
        assertTrue(preview.getChildCount() > 0);

        pages.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getChildAdapterPosition(themes.pageChangeListener.findSnapView(pages.getLayoutManager())));
        themes.findViewById(R.id.button_apply).performClick();

        ThemeDefinition second = (ThemeDefinition) ThemeCatalog.themes.stream().filter(t -> ((ThemeDefinition) t).available).skip(1).findFirst().get();
        assertEquals(second.id, get(ThemeStore.class).findSavedTheme().id);
    }
}
