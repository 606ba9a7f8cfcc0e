/*
 * Holds one shared BufferHolder2 built from four font-related key names.
 */
package app.core;

public abstract class FontKeys {

    public static final BufferHolder2 fontKeys = BufferHolder2.of("fFamily", "fName", "fStyle", "ascent");
}
