package app.core;

import android.content.ContextWrapper;

/** Reads the display density that a context's window uses. */
public interface MetricsSource {
    float getDensity2(ContextWrapper contextWrapper);
}
