package app.core;

import android.content.Context;

import androidx.compose.ui.unit.AndroidDensity_androidKt;

/**
 * A drawing style (FancyTextPaint.drawStyle; SharedHolder is the one shared instance) that also holds the argument
 * checks its callers use.
 */
public class AnimationProperty {
    /** The app-wide proxy that TaskRunner 5 builds once, under this class's lock. */
    public static ProxyHolder instance;


    /** The reference, which must not be null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** The string, which must be neither null nor empty. */
    public static String checkNotEmpty(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    /** The display density of context. */
    public static ContextSettings forContext(Context context) {
        return new ContextSettings(AndroidDensity_androidKt.Density(context));
    }

    /** The analytics component, which must have been created before a task uses it. */
    public static <T> T bind(T component) {
        if (component == null) {
            throw new IllegalStateException("The analytics component was not created");
        }
        return component;
    }
}
