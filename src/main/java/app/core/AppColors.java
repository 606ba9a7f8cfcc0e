package app.core;

/** The app's colours on the paywall (PaywallBenefitsKt): primary, secondary and surface, as Compose colour longs. */
public final class AppColors {
    public final long primaryColor;
    public final long secondaryColor;
    public final long surfaceColor;

    public AppColors(long primaryColor, long secondaryColor, long surfaceColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.surfaceColor = surfaceColor;
    }
}
