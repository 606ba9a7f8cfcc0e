/*
 * Tests ThemeHost under Robolectric, mostly on a host that setUp builds over a private
 * SharedPreferences file and an unconfined coroutine scope. A recorder listener turns each
 * dark-mode and palette callback into a string in events, so tests can check which callbacks came
 * and in what order. Tests feed applyTheme wallpaper palettes and mode settings, then check
 * currentPalette, darkMode, the theme resource and the recorded events. One test instead starts
 * the Koin container and uses the host it hands out as ThemeTarget, replacing the host from setUp;
 * stopContainer stops Koin after every test.
 */
package dralalio.launcher.theming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperColors;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.core.ClassLookup;
import app.core.CoroutineLauncher;
import app.core.DependencyResolver;
import app.core.SuspendLambdaBase;
import app.core.TaskScope;
import app.core.ThemeListener;
import app.core.ThemeTarget;

import dralalio.launcher.R;
import dralalio.launcher.core.startup.KoinInitializer;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeHostTest {
    /**
     * Only the dark-text hint is set, so the wallpaper counts as light: with mode 0 it gives
     * isDark false.
     */
    private static final int LIGHT_WALLPAPER_HINTS = WallpaperColors.HINT_SUPPORTS_DARK_TEXT;

    private SharedPreferences prefs;
    private ThemeHost host;
    /**
     * Callbacks are appended in the order they fire, which lets a test assert an exact sequence
     * such as dark then palette.
     */
    private final List<String> events = new ArrayList<>();
    private final ThemeListener recorder = new ThemeListener() {
        @Override
        public void onDarkModeChanged() {
            events.add("dark");
        }

        @Override
        public void onPaletteChanged() {
            events.add("palette");
        }
    };

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        prefs = context.getSharedPreferences("theme-test", Context.MODE_PRIVATE);
        // The unconfined dispatcher starts coroutines right away on the calling thread instead of
        // queuing them, so work the host launches begins inside the test's own call.
        TaskScope scope = (TaskScope) SuspendLambdaBase.ScopeAdapter.of(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        host = new ThemeHost(context, prefs, scope);
        // The recorder is added only after construction, so events holds just what the test's
        // later calls cause.
        host.listeners.add(recorder);
    }

    @After
    public void stopContainer() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The app's theme as the started container hands it out (ThemeTarget): a theme colour applied
     * through ThemeTarget reaches the palette, the mode, the listeners and the themed context.
     */
    @Test
    public void applyingAThemeColourReachesPaletteListenersAndTheme() {
        Application app = ApplicationProvider.getApplicationContext();
        new KoinInitializer().create(app);
        // The host is taken from the root resolver rather than built, and the recorder is added
        // again because the host from setUp is replaced.
        DependencyResolver root = (DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver;
        ThemeTarget target = (ThemeTarget) root.resolve(ClassLookup.lookupKey(ThemeTarget.class), null, null);
        host = (ThemeHost) target;
        host.listeners.add(recorder);
        // These are written before applyTheme so the palette is built from them. Mode 2 forces
        // dark, so the dark result below comes from the setting and not from this light wallpaper.
        host.preferences.edit().putInt(ThemeHost.KEY_THEME_COLOR, 0xFF336699).putInt(ThemeHost.KEY_BACKGROUND_MODE, 2).apply();

        ThemeTarget.applyTheme(target, false, false, 5, new WallpaperColorPalette(0xFFEEDDCC, null, null, LIGHT_WALLPAPER_HINTS), 0);
        // Idling the main looper runs anything posted there before the checks read the host's
        // state.
        shadowOf(Looper.getMainLooper()).idle();

        ColorPalette palette = host.getCurrentPalette();
        assertEquals(0xFF336699, palette.baseColor);
        assertEquals(0xFFEEDDCC, palette.wallpaperBaseColor);
        assertTrue(palette.dark);
        assertTrue(host.darkMode);
        assertTrue(events.contains("palette"));
        // The palette cached by the host is the same object the host reports as current, not a
        // copy.
        assertSame(palette, host.paletteCache.values().iterator().next());
        int[] attrs = {android.R.attr.isLightTheme};
        // The fallback is true, so a false result shows that the resolved theme declares itself
        // dark.
        assertFalse(ThemeTarget.resolveTheme(host).obtainStyledAttributes(attrs).getBoolean(0, true));
    }

    /** Mode 1 and 2 force light and dark; any other mode follows the wallpaper's dark-text hint. */
    @Test
    public void darkModeFollowsTheSettingThenTheWallpaper() {
        // Worked cases: mode 1 gives light even for the dark wallpaper, and mode 2 gives dark even
        // for the light one. Modes 0 and 3 use the hint: light for the dark-text hint, dark for
        // the dark-theme hint.
        WallpaperColorPalette light = new WallpaperColorPalette(0xFFFFFFFF, null, null, LIGHT_WALLPAPER_HINTS);
        WallpaperColorPalette dark = new WallpaperColorPalette(0xFF101010, null, null, WallpaperColors.HINT_SUPPORTS_DARK_THEME);
        assertFalse(dark.isDark(1));
        assertTrue(light.isDark(2));
        assertFalse(light.isDark(0));
        assertTrue(dark.isDark(3));
    }

    /** The same wallpaper again changes nothing and tells nobody; a new wallpaper of the other brightness flips the mode. */
    @Test
    public void listenersHearOnlyRealChanges() {
        prefs.edit().putInt(ThemeHost.KEY_THEME_COLOR, 0xFF336699).apply();
        WallpaperColorPalette light = new WallpaperColorPalette(0xFFFFFFFF, null, null, LIGHT_WALLPAPER_HINTS);
        host.applyTheme(false, false, 7, light, null);
        // Events from the first apply are dropped, so only the later calls are counted.
        events.clear();

        // A null wallpaper with the same setting keeps the current palette, the same instance, and
        // fires no callback.
        host.applyTheme(false, false, 7, null, null);
        assertTrue(events.isEmpty());
        assertSame(light, host.currentPalette);

        // Hints of 0 lack the dark-text hint, so this wallpaper reads as dark. The mode flips
        // first and then the palette is rebuilt, giving the black theme.
        host.applyTheme(false, false, 8, new WallpaperColorPalette(0xFF101010, null, null, 0), null);
        assertEquals(List.of("dark", "palette"), events);
        assertEquals(R.style.DefaultTheme_Black, host.getCurrent().themeRes);
    }

    /** Choosing the dark mode over the same wallpaper turns the mode dark, tells the listeners and gives a dark palette. */
    @Test
    public void theModeSettingTurnsTheModeOverTheSameWallpaper() {
        WallpaperColorPalette light = new WallpaperColorPalette(0xFFFFFFFF, null, null, LIGHT_WALLPAPER_HINTS);
        host.applyTheme(false, false, null, light, null);
        assertFalse(host.darkMode);
        events.clear();

        // Changing the preference alone is enough; after idling, the host updates with no further
        // applyTheme call.
        host.darkThemePreference.set(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(host.darkMode);
        assertEquals(List.of("dark", "palette"), events);
        assertTrue(host.getCurrentPalette().dark);
    }
}
