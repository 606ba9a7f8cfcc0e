package app.core;

import android.text.style.URLSpan;

/**
 * Mutable holder pairing a URLSpan with start and end ints and a URL string.
 */
public final class LinkSpanInfo {
   public URLSpan span;
   public int start;
   public int end;
   public String url;
}
