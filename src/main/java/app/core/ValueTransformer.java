package app.core;

import android.graphics.Color;
import android.graphics.ColorSpace;

/** Converts packed colours from one colour space (source) to another (destination). */
public final class ValueTransformer {
    public final ColorSpace source;
    public final ColorSpace destination;

    public ValueTransformer(ColorSpace source, ColorSpace destination) {
        this.source = source;
        this.destination = destination;
    }

    /** The packed colour (in source, whose id it carries) in destination, packed the same way. */
    public long transform(ColorSpace source, long color, ColorSpace destination) {
        return Color.convert(color, destination);
    }
}
