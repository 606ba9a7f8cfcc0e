package app.core;

/**
 * The home screen's controller as the DI container builds it (ServiceFactory 12): its dependencies, in the order the
 * container passes them; its state source is the data source whose values the home activity collects
 * (HomeActivityStarter reads it as dataSource).
 */
public final class HomeController {
    public final Injector injector;
    public final AppScope scope;
    public final SearchScreen searchScreen;
    public final ActivityLauncher activityLauncher;
    public final OnboardingGateway onboarding;
    public final ClockSource clockSource;
    public final WallpaperMarker wallpaperMarker;
    public final StateSource dataSource;
    public final ControllerHost host;
    public final AnimationController animationController;
    public final AnimationConfig errorReporter;

    public HomeController(Injector injector, AppScope scope, SearchScreen searchScreen, ActivityLauncher activityLauncher, OnboardingGateway onboarding, ClockSource clockSource, WallpaperMarker wallpaperMarker, StateSource dataSource, ControllerHost host, AnimationController animationController, AnimationConfig errorReporter) {
        this.injector = injector;
        this.scope = scope;
        this.searchScreen = searchScreen;
        this.activityLauncher = activityLauncher;
        this.onboarding = onboarding;
        this.clockSource = clockSource;
        this.wallpaperMarker = wallpaperMarker;
        this.dataSource = dataSource;
        this.host = host;
        this.animationController = animationController;
        this.errorReporter = errorReporter;
    }
}
