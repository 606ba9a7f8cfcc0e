package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** What a settings Page is built with: the context, the app's preferences and the device information. */
public final class PageDeps {
    public final Context context;
    public final SharedPreferences sharedPrefs;
    public final Object deviceInfo;

    public PageDeps(Context context, SharedPreferences sharedPrefs, Object deviceInfo) {
        this.context = context;
        this.sharedPrefs = sharedPrefs;
        this.deviceInfo = deviceInfo;
    }
}
