package app.core;

public final class ContentTypeHeader extends ContentHeaderBase {
    public final String text;
    public final long durationMillis;
    public final FallbackType fallbackType;

    public ContentTypeHeader(String str, long j, FallbackType fallbackType) {
        this.text = str;
        this.durationMillis = j;
        this.fallbackType = fallbackType;
    }

    @Override
    public final FallbackResult getFallbackType() {
        return this.fallbackType;
    }

    @Override
    public final long getDurationMillis() {
        return this.durationMillis;
    }

    /**
     * Yields null for null text and for text that Checks.parse rejects with
     * IllegalArgumentException, never an exception.
     */
    @Override
    public final ContentType parseContentType() {
        String str = this.text;
        if (str != null) {
            ContentTypeCompanion defaultType = ContentType.DEFAULT;
            try {
                return Checks.parse(str);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }
}
