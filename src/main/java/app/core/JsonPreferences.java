package app.core;

import android.content.SharedPreferences;

/** Preferences that hold JSON values, read and written with the codec, as the DI container builds them (ServiceFactory 10). */
public final class JsonPreferences {
    public final SharedPreferences sharedPreferences;
    public final JsonCodec jsonCodec;

    public JsonPreferences(SharedPreferences sharedPreferences, JsonCodec jsonCodec) {
        this.sharedPreferences = sharedPreferences;
        this.jsonCodec = jsonCodec;
    }
}
