package app.core;

/**
 * A cached value, null included (DialogAction's typeface cache stores a failed load as a
 * CachedValue of null, so that it still counts as a hit; ThemeEditorFragment keeps its panels'
 * providers in one).
 */
public final class CachedValue {
    public final Object value;

    public CachedValue(Object value) {
        this.value = value;
    }
}
