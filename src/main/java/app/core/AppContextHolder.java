package app.core;

import android.content.Context;

/** Holds the application context for parts that reach it through a shared service. */
public class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
