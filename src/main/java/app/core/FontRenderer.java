package app.core;

import android.os.Handler;

/** A handler on a looper thread that work is posted to (TaskRunnable checks that its thread still runs). */
public final class FontRenderer {
    public final Handler handler;

    public FontRenderer(Handler handler) {
        this.handler = handler;
    }
}
