package app.core;

import android.graphics.Typeface;

/** Told when a text appearance's font has loaded (deliver) or could not be loaded (onFailed). */
public abstract class FontLoadCallback {
    /** The loaded typeface; synchronous when it was at hand without waiting. */
    public abstract void deliver(Typeface typeface, boolean synchronous);

    /** The load failed, with the font provider's reason code. */
    public abstract void onFailed(int reason);
}
