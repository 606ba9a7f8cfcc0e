package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The configuration of the backend's HTTP client as DefinitionFactory2 9 fills it: the time a request
 * may take, the delay before a failed one is tried again, and the interceptors each request passes.
 */
public final class ListBuilder {
    /** A kotlin.time.Duration, as its raw long. */
    public long timeout;
    /** A kotlin.time.Duration, as its raw long. */
    public long retryDelay;
    public final List interceptors = new ArrayList();
}
