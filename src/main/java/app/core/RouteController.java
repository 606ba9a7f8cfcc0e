package app.core;

/** The router's flags, one bit each: setFlag sets or clears the given bits. */
public final class RouteController {
    public long flags;

    public void setFlag(boolean value, long flag) {
        flags = value ? flags | flag : flags & ~flag;
    }
}
