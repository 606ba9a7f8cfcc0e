package app.core;

/** The screen host as the definition of DefinitionFactory 1 wraps it. */
public final class ScreenHostWrapper {
    public final ScreenHost screenHost;

    public ScreenHostWrapper(ScreenHost screenHost) {
        this.screenHost = screenHost;
    }
}
