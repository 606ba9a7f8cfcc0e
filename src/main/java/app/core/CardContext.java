package app.core;

import android.content.Context;

/** Reaches androidx.startup, through which AppInitializer starts the DI container. */
public final class CardContext {
    public static androidx.startup.AppInitializer getInstance(Context context) {
        return androidx.startup.AppInitializer.getInstance(context);
    }
}
