package app.core;

/** A colour offered in the theme colour picker: its shown name and its ARGB value. */
public final class ColorOption {
    public final String name;
    public final int value;

    public ColorOption(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
