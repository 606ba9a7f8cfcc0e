package dralalio.launcher.play_store;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.JsonCodec;

/** The Play store manager's dependencies, as the DI container builds it (ServiceFactory2 28). */
public final class PlayStoreManager {
    public final Context context;
    public final JsonCodec jsonCodec;
    public final SharedPreferences preferences;

    public PlayStoreManager(Context context, JsonCodec jsonCodec, SharedPreferences preferences) {
        this.context = context;
        this.jsonCodec = jsonCodec;
        this.preferences = preferences;
    }
}
