package app.core;

import androidx.compose.ui.unit.Density;

/** The display density of a context, that font variation values in sp or dp are resolved against. */
public final class ContextSettings {
    public final Density density;

    public ContextSettings(Density density) {
        this.density = density;
    }
}
