package app.core;

import android.content.Context;

/** What the Cronet engine is built in: the application's context. */
public final class EngineContext {
    public final Context androidContext;

    public EngineContext(Context androidContext) {
        this.androidContext = androidContext;
    }
}
