package app.core;

/** The onboarding gateway's dependencies, as the DI container builds them (ServiceFactory 19). */
public final class OnboardingGateway {
    public final AppScope appScope;
    public final ClockSource clockSource;
    public final WallpaperMarker wallpaperMarker;

    public OnboardingGateway(AppScope appScope, ClockSource clockSource, WallpaperMarker wallpaperMarker) {
        this.appScope = appScope;
        this.clockSource = clockSource;
        this.wallpaperMarker = wallpaperMarker;
    }
}
