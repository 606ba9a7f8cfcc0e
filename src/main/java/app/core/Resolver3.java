package app.core;

import android.content.Context;

/**
 * Resolves a value into a Resolution, using a ParamSpec and an Android Context.
 */
public interface Resolver3 {
    public abstract Resolution resolve(Object obj, ParamSpec spec,
                            Context context);
}
