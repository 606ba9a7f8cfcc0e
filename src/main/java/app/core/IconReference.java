package app.core;

/** An icon named by its name, as the unknown-icon error dialog shows it (ActionLambda, kind 14). */
public final class IconReference {
    public final String name;

    public IconReference(String name) {
        this.name = name;
    }
}
