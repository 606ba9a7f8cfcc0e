/*
 * Builds a chunk whose byte range comes from the span. A positive length gives a range at the
 * span's offset; otherwise range stays null and a fallback holder is set instead, so exactly one
 * of the two is non-null. The cache key is always null.
 */
package app.core;

import android.net.Uri;

import java.util.ArrayList;

public final class UriChunk extends Chunk {
  public final ByteRange range;
  public final ObjectHolder fallback;

  public UriChunk(Context4 context, DrmSchemeList drmSchemeList, Span span, ArrayList<Filter2> trackFilters) {
    super(context, drmSchemeList, span, trackFilters);
    Uri.parse(drmSchemeList.get(0).uri);
    long length = span.length;

    // Offset 100 and length 50 give ByteRange(100, 50); a length of 0 gives no range.
    if (length <= 0) {
      this.range = null;
    } else {
      this.range = new ByteRange(span.offset, length, null);
    }

    // Without a known range, fall back to an unbounded range starting at 0
    if (this.range == null) {
      this.fallback = new ObjectHolder(9, new ByteRange(0L, -1L, null));
    } else {
      this.fallback = null;
    }

  }

  @Override
  public final String getCacheKey() {
    return null;
  }

  @Override
  public final ByteRange getRange() {
    return this.range;
  }

  @Override
  public final Response2 getFallback() {
    return this.fallback;
  }
}
