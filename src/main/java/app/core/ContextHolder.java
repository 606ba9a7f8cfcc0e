package app.core;

import android.content.Context;

/**
 * Holds a context for the code that is handed this holder. Not final: tile view holders such as
 * HomeTileTipHolder extend it.
 */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
