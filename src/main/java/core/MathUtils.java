package core;

/** The number helpers of app.core.MathUtils under the name that package core's callers import. */
public final class MathUtils extends app.core.MathUtils {

    private MathUtils() {
    }
}
