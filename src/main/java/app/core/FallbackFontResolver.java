package app.core;

/**
 * The typeface that a request falls back to when its family's fonts can't be loaded: the system's
 * default family in the requested weight and style, made by typefaces.
 */
public final class FallbackFontResolver {
    public final SystemTypefaces typefaces;

    public FallbackFontResolver(SystemTypefaces typefaces) {
        this.typefaces = typefaces;
    }

    public Object resolve(TypefaceRequest request) {
        return typefaces.createDefault(request.weight, request.style);
    }
}
