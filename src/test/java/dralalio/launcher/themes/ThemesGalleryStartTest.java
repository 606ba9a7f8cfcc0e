package dralalio.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.core.StateEnum;
import app.core.TermsMigrationController;
import app.core.ThemeStore;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The themes screen on the started program, opened from the no-themes page: its pages are the catalogue's themes. */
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
    public void applyingTheShownThemeStoresIt() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        get(TermsMigrationController.class).acceptMigrationTarget(StateEnum.V2);
        NoThemesActivity page = Robolectric.buildActivity(NoThemesActivity.class).setup().get();
        page.findViewById(R.id.button_pick_ready_made_theme).performClick();
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView pages = themes.findViewById(R.id.recycler_view);

        pages.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getChildAdapterPosition(themes.pageChangeListener.findSnapView(pages.getLayoutManager())));
        themes.findViewById(R.id.button_apply).performClick();

        ThemeDefinition second = (ThemeDefinition) ThemeCatalog.themes.stream().filter(t -> ((ThemeDefinition) t).available).skip(1).findFirst().get();
        assertEquals(second.id, get(ThemeStore.class).findSavedTheme().id);
    }
}
