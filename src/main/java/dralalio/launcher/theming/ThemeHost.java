package dralalio.launcher.theming;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;

import app.core.FeatureFlags;
import app.core.PaletteObserver;
import app.core.PropertyRef;
import app.core.TaskScope;
import app.core.ThemeHolder;
import app.core.ThemeKey;
import app.core.ThemeEngine;
import app.core.ThemeListener;
import app.core.ThemeFactory;
import app.core.ThemeTarget;
import app.core.ThemedContext;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The app's theme: the colours read from the wallpaper (cached per wallpaper id), the palette
 * worked out from them or from a chosen theme colour (cached per {@link ThemeKey}), light or dark
 * mode, and the listeners told when the mode or the palette changes.
 */
// Also the DebugEventOverlayThemeTarget (the overlay takes its theme from the app's ThemeTarget, this host): one object.
public final class ThemeHost extends ThemeManager implements ThemeTarget, ThemeEngine, ThemeController, ThemeSource,
        app.core.DebugEventOverlayThemeTarget {
    /** The chosen theme colour; 0 means none, so the wallpaper's colour is used. */
    static final String KEY_THEME_COLOR = "dralalio.launcher.key.THEME_COLOR_OVERRIDE";
    /** The background mode: 1 light, 2 dark, anything else follows the wallpaper. */
    static final String KEY_BACKGROUND_MODE = "dralalio.launcher.key.WALLPAPER_DARK_BACKGROUND";

    /** The delegated properties: dark mode and the current palette (the observer's). */
    public static final PropertyRef[] delegatedProperties = {
            new PropertyRef(ThemeHost.class, "isDark", "isDark()Z", 0),
            new PropertyRef(ThemeHost.class, "currentPalette", "getCurrentPalette()Ldralalio/launcher/theming/ColorPalette;", 0),
    };

    public final Context context;
    public final SharedPreferences preferences;
    public final TaskScope scope;
    public final WallpaperManager wallpaperManager;
    public final ThemeHolder themeHolder = new ThemeHolder(this);
    /** The wallpaper colours read so far, by wallpaper id. */
    public final HashMap<Integer, WallpaperColorPalette> palettes = new HashMap<>();
    /** The palettes worked out so far, by wallpaper, system accent, theme colour and mode. */
    public final HashMap<ThemeKey, ColorPalette> paletteCache = new HashMap<>();
    /** Holds the current palette; onChanged sets it. */
    public final PaletteObserver observer = new PaletteObserver() {
        @Override
        public void onChanged(Object property, Object value) {
            palette = (ColorPalette) value;
        }
    };
    /** Whether the black variant stands for the dark theme (the setting of that name). */
    public final AtomicBoolean themeFlag;
    /** The wallpaper colours the palette was worked out from. */
    /** The listeners waiting for the next change of mode or palette (ThemeChangeListener). */
    public final app.core.EventDispatcher themeChanges = new app.core.EventDispatcher(20, new ArrayList<>());
    public WallpaperColorPalette currentPalette;
    public boolean darkMode;
    private ColorPalette palette;

    public ThemeHost(Context context, SharedPreferences preferences, TaskScope scope) {
        super(context);
        this.context = context;
        this.preferences = preferences;
        this.scope = scope;
        this.wallpaperManager = WallpaperManager.getInstance(context);
        this.themeFlag = new AtomicBoolean(preferences.getBoolean("dralalio.launcher.key.USE_BLACK_AS_DARK_THEME", true));
        this.currentPalette = fallbackPalette();
        this.darkMode = currentPalette.isDark(getWallpaperMode());
        this.palette = createPalette(currentPalette);
    }

    public ColorPalette getCurrentPalette() {
        return palette;
    }

    @Override
    public ColorPalette currentPalette() {
        return palette;
    }

    @Override
    public WallpaperColorPalette getWallpaperPalette() {
        return currentPalette;
    }

    @Override
    public int colorOverride() {
        return accentColor();
    }

    @Override
    public int backgroundColorMode() {
        return colorMode();
    }

    @Override
    public boolean getUseBlackForDark() {
        return themeFlag.get();
    }

    @Override
    public void applyAccentColor(int color, boolean notifyAlways) {
        applyColor(color, notifyAlways);
    }

    public ColorPalette getCurrent() {
        return palette;
    }

    public ColorPalette getPalette() {
        return palette;
    }

    public boolean isDark() {
        return darkMode;
    }

    /** The current palette's base colour (the callers' several names for it follow). */
    public ThemeColor getColorScheme() {
        return new ThemeColor(palette.baseColor);
    }

    public ThemeColor getThemeConfig() {
        return getColorScheme();
    }

    public ThemeColor highlightFavorites() {
        return getColorScheme();
    }

    @Override
    public ThemeColor currentState() {
        return getColorScheme();
    }

    @Override
    public ThemeColor currentStyle() {
        return getColorScheme();
    }

    /** The chosen theme colour, 0 when none. */
    public int accentColor() {
        return preferences.getInt(KEY_THEME_COLOR, 0);
    }

    /** The background mode setting: 1 light, 2 dark, anything else follows the wallpaper. */
    public int colorMode() {
        return preferences.getInt(KEY_BACKGROUND_MODE, 0);
    }

    /** The background mode setting as the dark theme choice writes it (ThemeSettings3). */
    public final ModePreference darkThemePreference = new ModePreference();

    /** The stored background mode (KEY_BACKGROUND_MODE). */
    public final class ModePreference {
        /** Saves mode (1 light, 2 dark, 0 or 3 from the wallpaper) and applies the theme with it. */
        public void set(int mode) {
            preferences.edit().putInt(KEY_BACKGROUND_MODE, mode).apply();
            ThemeTarget.applyTheme(ThemeHost.this, false, false, null, null, 12);
        }
    }

    /** Saves color as the theme colour (0 for none) and applies the theme with it. */
    public void applyColor(int color, boolean notifyAlways) {
        preferences.edit().putInt(KEY_THEME_COLOR, color).apply();
        ThemeTarget.applyTheme(this, false, notifyAlways, null, null, 12);
    }

    public boolean getUseBlackAsDarkTheme() {
        return themeFlag.get();
    }

    public void setUseBlackAsDarkTheme(boolean use) {
        themeFlag.set(use);
    }

    public void applyPalette(WallpaperColorPalette wallpaperPalette) {
        this.currentPalette = wallpaperPalette;
    }

    /** The background mode setting (1 light, 2 dark, 0 or 3 from the wallpaper). */
    public Integer getWallpaperMode() {
        return colorMode();
    }

    /** The chosen theme colour, or null when the palette follows the wallpaper. */
    public Integer getWallpaperColors() {
        int color = accentColor();
        return color != 0 ? Integer.valueOf(color) : null;
    }

    /** The context themed for the current mode and black setting (as ThemeTarget.resolveTheme). */
    public ThemedContext currentTheme() {
        return resolveTheme(themeFlag.get());
    }

    public ThemedContext resolveTheme() {
        return currentTheme();
    }

    /**
     * The context themed for the current mode. black asks for the black variant of the dark theme,
     * which is the one dark style the app has, so the mode alone decides.
     */
    public ThemedContext resolveTheme(boolean black) {
        return new ThemedContext(context, ThemeFactory.create(getCurrent().mode));
    }

    /**
     * A theme setting changed (CallbackHub's default kind hands on the new value): the palette is worked out
     * again from the wallpaper as cached. No file shows more (a guess).
     */
    public void onStop() {
        applyTheme(false, false, null, null, null);
    }

    /**
     * Works out the palette for the wallpaper and tells the listeners what changed. wallpaperId and
     * wallpaperPalette are used when the caller knows them, else they are read from the
     * WallpaperManager; reloadWallpaper reads the colours even when they are cached for the id, and
     * notifyAlways tells the palette listeners even when the palette stayed the same.
     */
    public Object applyTheme(boolean reloadWallpaper, boolean notifyAlways, Integer wallpaperId,
                             WallpaperColorPalette wallpaperPalette, Continuation continuation) {
        int id = wallpaperId != null ? wallpaperId : wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        WallpaperColorPalette colors = wallpaperPalette != null ? wallpaperPalette : reloadWallpaper ? null : palettes.get(id);
        if (colors == null) {
            colors = readWallpaperColors();
        }
        palettes.put(id, colors);
        ArrayList listeners = this.listeners.listeners;
        if (!colors.equals(currentPalette) || colors.isDark(getWallpaperMode()) != darkMode) {
            applyPalette(colors);
            boolean wasDark = darkMode;
            darkMode = colors.isDark(getWallpaperMode());
            if (darkMode != wasDark) {
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    ((ThemeListener) listeners.get(i)).onDarkModeChanged();
                }
            }
        }
        ThemeKey key = new ThemeKey(id, systemAccent(), getWallpaperColors(), getWallpaperMode());
        ColorPalette next = paletteCache.get(key);
        if (next == null) {
            next = createPalette(colors);
            paletteCache.put(key, next);
        }
        if (notifyAlways || !next.equals(palette)) {
            observer.onChanged(delegatedProperties[1], next);
            for (int i = listeners.size() - 1; i >= 0; i--) {
                ((ThemeListener) listeners.get(i)).onPaletteChanged();
            }
        }
        themeChanges.dispatch(id, darkMode);
        return Unit.INSTANCE;
    }

    private ColorPalette createPalette(WallpaperColorPalette colors) {
        Integer chosen = getWallpaperColors();
        int base = chosen != null ? chosen : FeatureFlags.dynamicColor ? systemAccent() : colors.bias;
        return ColorPalette.Companion.create(base, colors.bias, darkMode);
    }

    /** The system's accent colour where colours are dynamic, else 0. */
    private int systemAccent() {
        return FeatureFlags.dynamicColor ? context.getResources().getColor(android.R.color.system_accent1_500, null) : 0;
    }

    private WallpaperColorPalette readWallpaperColors() {
        WallpaperColors colors = wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
        if (colors == null) {
            return fallbackPalette();
        }
        // Alpha is dropped, as the palette's colours are opaque.
        Integer secondary = colors.getSecondaryColor() != null ? colors.getSecondaryColor().toArgb() | 0xff000000 : null;
        Integer tertiary = colors.getTertiaryColor() != null ? colors.getTertiaryColor().toArgb() | 0xff000000 : null;
        return new WallpaperColorPalette(colors.getPrimaryColor().toArgb() | 0xff000000, secondary, tertiary, colors.getColorHints());
    }

    /** The colours used while the wallpaper gives none. */
    private WallpaperColorPalette fallbackPalette() {
        return new WallpaperColorPalette(context.getColor(R.color.niagara_river), null, null, 0);
    }
}
