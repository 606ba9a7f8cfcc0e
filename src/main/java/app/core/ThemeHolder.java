package app.core;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import dralalio.launcher.theming.ThemeHost;

/**
 * Holds one ThemeHost that cannot be replaced after construction.
 */
public class ThemeHolder {
    public static final ThemeFactory Companion = new ThemeFactory();
    /** The app theme's colours; read outside a theme that provides them, it fails (as ProviderSwitch 1). */
    public static final ProvidableCompositionLocal<AppColors> LocalColors =
            CompositionLocalKt.staticCompositionLocalOf(() -> {
                throw new IllegalStateException("AppColors not provided - wrap root Composable inside AppTheme {}");
            });
    public final ThemeHost theme;
    /** Where the held theme comes from, resolved once (TaskDispatcher4 4). */
    public final ThemeOriginRef database = new ThemeOriginRef();

    public ThemeHolder(ThemeHost themeHost) {
        this.theme = themeHost;
    }
}
