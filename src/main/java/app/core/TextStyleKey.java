package app.core;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The app theme's text styles as a composition local (PaywallBenefitsKt reads the title and body styles). */
public final class TextStyleKey {
    /** Read outside a theme that provides it, it fails (as ProviderSwitch 5). */
    public static final ProvidableCompositionLocal<AppTypography> LocalTypography =
            CompositionLocalKt.staticCompositionLocalOf(() -> {
                throw new IllegalStateException("AppTextStyles not provided - wrap root Composable inside AppTheme {}");
            });

    private TextStyleKey() {
    }
}
