package app.core;

/** The id of a theme ("plasma"), as a value of its own; it prints as ThemeId(value=...). */
public final class ThemeId {

    public final String value;

    public ThemeId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ThemeId && value.equals(((ThemeId) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "ThemeId(value=" + value + ")";
    }
}
