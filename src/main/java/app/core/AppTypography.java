package app.core;

/** The app's text styles on the paywall: title and body (PaywallBenefitsKt). */
public final class AppTypography {
    public final TextStyleSpec titleStyle;
    public final TextStyleSpec bodyStyle;

    public AppTypography(TextStyleSpec titleStyle, TextStyleSpec bodyStyle) {
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
    }
}
