package app.core;

/** A path handed on as a value (a popover's outline). */
public final class PathValue {
    public final PathHolder path;

    public PathValue(PathHolder path) {
        this.path = path;
    }
}
