package app.core;

import java.util.HashMap;

/**
 * Values kept per owner and name: the phase that each view's keyframe waves have reached
 * (customValues: view -> name -> float[]), and the factories of named script APIs.
 */
public final class ValueResolver {
    public final HashMap customValues = new HashMap();
    public final HashMap factories = new HashMap();

    public ValueResolver(int flags) {
    }

    /** First stored value for view and name, or NaN when there is none. */
    public final float resolve(Object view, String name) {
        HashMap properties = (HashMap) customValues.get(view);
        if (properties == null) {
            return Float.NaN;
        }
        float[] values = (float[]) properties.get(name);
        if (values == null || values.length == 0) {
            return Float.NaN;
        }
        return values[0];
    }
}
