package app.core;

/** Provides the icons of apps; the container hands it to its users. */
public interface IconProvider {

    /** The factory that draws this provider's icons; no file shows one apart from the provider, so the provider itself. */
    default Object getFactory() {
        return this;
    }

    /** The icon source in use (LauncherWorker 12); none is chosen unless a provider says, so the default. */
    default IconSource currentIcon() {
        return IconSource.DEFAULT;
    }
}
