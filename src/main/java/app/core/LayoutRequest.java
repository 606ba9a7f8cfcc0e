package app.core;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;

/**
 * The links of a text and the layout they are drawn in (OpcodeTask 18 and 19): bounds is the text whose links
 * are shown, source gives the TextLayoutResult that the text was last laid out to.
 */
public final class LayoutRequest {
    public final AnnotatedString bounds;
    public final ValueSource source;

    public LayoutRequest(AnnotatedString bounds, ValueSource source) {
        this.bounds = bounds;
        this.source = source;
    }

    /** The part of link's range that lies in layout's text; null when none of it does. */
    public static AnnotatedString.Range findRange(AnnotatedString.Range link, TextLayoutResult layout) {
        int length = layout.getLayoutInput().getText().length();
        int start = Math.min(Math.max(link.getStart(), 0), length);
        int end = Math.min(Math.max(link.getEnd(), 0), length);
        return start < end ? new AnnotatedString.Range(link.getItem(), start, end, link.getTag()) : null;
    }
}
