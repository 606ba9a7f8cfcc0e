package app.core;

/** The context of one resolve request of a layout or view spec; made once where a composition remembers it and handed to each resolve. */
public final class RequestContext {
}
