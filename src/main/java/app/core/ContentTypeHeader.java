/*
 * Wraps a given source as an OkHttp response body, reporting the stored length unchanged and
 * parsing the stored media type text on demand.
 */
package app.core;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ContentTypeHeader extends ResponseBody {
    public final String text;
    /**
     * Returned unchanged by contentLength, so callers read it as the body's length in bytes;
     * OkHttp treats -1 there as unknown.
     */
    public final long durationMillis;
    public final BufferedSource fallbackType;

    public ContentTypeHeader(String str, long j, BufferedSource fallbackType) {
        this.text = str;
        this.durationMillis = j;
        this.fallbackType = fallbackType;
    }

    @Override
    public final BufferedSource source() {
        return this.fallbackType;
    }

    @Override
    public final long contentLength() {
        return this.durationMillis;
    }

    /**
     * Yields null for null text and for text that MediaType.get rejects with
     * IllegalArgumentException, never an exception.
     */
    @Override
    public final MediaType contentType() {
        String str = this.text;
        if (str != null) {
            try {
                // Parsed afresh on each call and not cached; "text/html; charset=utf-8" yields
                // type text, subtype html.
                return MediaType.get(str);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }
}
