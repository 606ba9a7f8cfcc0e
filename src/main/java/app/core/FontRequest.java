package app.core;

/**
 * A request for a typeface: where the font comes from (source; null for the default family), its
 * weight, style (0 normal, 1 italic), synthesis flags and the cache key of the loader that serves it.
 */
public final class FontRequest {
    public final Object source;
    public final Object fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    public final Object cacheKey;

    public FontRequest(Object source, Object fontWeight, int fontStyle, int fontSynthesis, Object cacheKey) {
        this.source = source;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.cacheKey = cacheKey;
    }

    /**
     * A copy of request with its source replaced when bit 0 of keepMask is clear and its style when
     * bit 2 is clear; the other parts are kept.
     */
    public static FontRequest copy(FontRequest request, Object source, int fontStyle, int keepMask) {
        return new FontRequest((keepMask & 1) != 0 ? request.source : source, request.fontWeight,
                (keepMask & 4) != 0 ? request.fontStyle : fontStyle, request.fontSynthesis, request.cacheKey);
    }
}
