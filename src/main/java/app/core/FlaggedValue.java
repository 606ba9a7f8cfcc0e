package app.core;

import android.net.Uri;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

import java.util.BitSet;

/**
 * A value with a flag. Its roles:
 * - a text direction heuristic: with an algorithm (first strong character) the text's first strong
 *   character decides, else the flag (RTL when true); both hand on to androidx's heuristics;
 * - a message with a flag (PurchaseErrorHandler's error message and whether it hints at the clock);
 * - a set of marked indices (no-argument form);
 * - the source of server-side flags at a content URI (Play services' flag provider, which is not
 *   on this device: booleanFlag and defineBooleanFlag give each flag its default).
 */
public final class FlaggedValue {
    public final Object value;
    public final boolean flag;
    public final Uri uri;
    public final BitSet marks = new BitSet();

    public FlaggedValue() {
        this(null, false);
    }

    public FlaggedValue(Object value, boolean flag) {
        this.value = value;
        this.flag = flag;
        this.uri = null;
    }

    public FlaggedValue(Uri uri, boolean skipGservices, boolean disableBypassPhenotypeForDebug) {
        this.value = null;
        this.flag = false;
        this.uri = uri;
    }

    /** Whether the first length characters of text read right to left. */
    public boolean isRtl(int length, CharSequence text) {
        TextDirectionHeuristicCompat heuristic = value != null
                ? (flag ? TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL : TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR)
                : (flag ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR);
        return heuristic.isRtl(text, 0, length);
    }

    /** The server-side boolean flag [name]; without the flag provider, its default. */
    public BooleanFlag booleanFlag(String name, boolean defaultValue) {
        return new BooleanFlag(defaultValue);
    }

    public BooleanFlag defineBooleanFlag(String name, boolean defaultValue) {
        return booleanFlag(name, defaultValue);
    }

    /** Marks index. */
    public void mark(int index) {
        marks.set(index);
    }
}
