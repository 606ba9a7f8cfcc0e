package app.core;

import android.content.Context;

/** Loads the system's own app icons. */
public final class SystemIconLoader {
    public final Context context;

    public SystemIconLoader(Context context) {
        this.context = context;
    }
}
