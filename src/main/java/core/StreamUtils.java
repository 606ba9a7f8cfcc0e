package core;

/** The stream helpers of app.core.StreamUtils under the name that package core's callers use. */
public final class StreamUtils extends app.core.StreamUtils {

    private StreamUtils() {
    }
}
