package app.core;

import dralalio.launcher.theming.ThemeHost;
import dralalio.launcher.theming.WallpaperColorPalette;

// Интерфейс темы; статические помощники делегируют в ThemeHost
public interface ThemeTarget {

    /** Whether the theme's dark mode uses black, the default that ThemeHost keeps (resolveTheme reads it). */
    default boolean getDefaultTheme() {
        return ((ThemeHost) this).themeFlag.get();
    }

    /** A context in the app's theme, dark with black or not (ThemeHost.resolveTheme). */
    default ThemedContext createThemedContext(boolean black) {
        return ((ThemeHost) this).resolveTheme(black);
    }

    static ThemedContext resolveTheme(ThemeTarget target) {
        // target must be a ThemeHost, or the cast throws.
        boolean v = ((ThemeHost) target).themeFlag.get();
        return ((ThemeHost) target).resolveTheme(v);
    }

    // Установленные биты маски заменяют соответствующие аргументы значениями по умолчанию
    static void applyTheme(ThemeTarget target, boolean param1, boolean param2, Integer param3, WallpaperColorPalette param4, int param5) {
        // Bit 2 defaults second to false, bit 4 color to null, and bit 8 palette to null, while
        // param1 is never defaulted. For example, mask 12 keeps param2 and drops color and
        // palette.
        boolean second = (param5 & 2) != 0 ? false : param2;
        Integer color = (param5 & 4) != 0 ? null : param3;
        WallpaperColorPalette palette = (param5 & 8) != 0 ? null : param4;

        ThemeHost host = (ThemeHost) target;
        CoroutineLauncher.launch(host.scope, null, 0, new ApplyThemeLambda(host, param1, second, color, palette, null), 3);
    }

    static Object applyThemeSuspend(ThemeTarget target, ContinuationHandle continuation, int mask) {
        // Here the mask only decides second, which is true unless bit 2 is set. The first argument
        // is always true.
        boolean second = (mask & 2) == 0;
        return ((ThemeHost) target).applyTheme(true, second, null, null, continuation);
    }
}
