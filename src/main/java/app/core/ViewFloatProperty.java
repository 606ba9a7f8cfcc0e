package app.core;

import android.view.View;

/**
 * A float property of views that an animation sets; the value is mapped before it is written.
 */
public abstract class ViewFloatProperty {
    /** Writes value to view. */
    public abstract void setProperty(View view, float value);

    /** Maps the animated value to the one written; the plain property writes it unchanged. */
    public float get(float value) {
        return value;
    }
}
