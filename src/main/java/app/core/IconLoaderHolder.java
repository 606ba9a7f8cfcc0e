/*
 * Bundles four collaborators into one immutable holder whose constructor copies each argument into
 * the public final field of the same name; nothing here uses them.
 */
package app.core;

/** The icon loader's dependencies, as the DI container builds them (DependencyFactory 9). */
public final class IconLoaderHolder {
    public final ActivityLauncher activityLauncher;
    public final SearchScreen searchScreen;
    public final AnimationSource animationSource;
    public final BackgroundTasks backgroundTasks;

    /**
     * Takes the arguments in field order and stores them as given, without null checks.
     */
    public IconLoaderHolder(ActivityLauncher activityLauncher, SearchScreen searchScreen, AnimationSource animationSource, BackgroundTasks backgroundTasks) {
        this.activityLauncher = activityLauncher;
        this.searchScreen = searchScreen;
        this.animationSource = animationSource;
        this.backgroundTasks = backgroundTasks;
    }
}
