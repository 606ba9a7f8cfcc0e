package app.core;

/** The base of the app's database: whether it is open and ready, and whether back may dismiss its screen. */
public abstract class BaseDatabase {

    public abstract boolean isReady();

    public abstract boolean allowsBackDismiss();
}
