package app.core;

/** An icon pack that a theme names with its display name (ThemeMapper stores both). */
public final class TypefaceItem implements StyleSource {
    public final String key;
    public final String value;

    public TypefaceItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getKey() {
        return key;
    }
}
