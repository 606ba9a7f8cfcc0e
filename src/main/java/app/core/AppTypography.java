package app.core;

import androidx.compose.ui.text.TextStyle;

/** The app's text styles on the paywall: title and body (PaywallBenefitsKt). */
public final class AppTypography {
    public final TextStyle titleStyle;
    public final TextStyle bodyStyle;

    public AppTypography(TextStyle titleStyle, TextStyle bodyStyle) {
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
    }
}
