/*
 * Holds the four objects the icon builder works with, each set once by the constructor and kept in
 * a final field.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

/** The icon builder's dependencies, as the DI container builds them (DependencyFactory 19). */
public final class IconBuilder {
    public final ActivityIconSource activityIconSource;
    public final Database database;
    public final CoroutineScope coroutineScope;
    public final AnimationBundle animationBundle;

    /**
     * No argument is checked, so a null passed here is kept as is.
     */
    public IconBuilder(ActivityIconSource activityIconSource, Database database, CoroutineScope coroutineScope, AnimationBundle animationBundle) {
        this.activityIconSource = activityIconSource;
        this.database = database;
        this.coroutineScope = coroutineScope;
        this.animationBundle = animationBundle;
    }
}
