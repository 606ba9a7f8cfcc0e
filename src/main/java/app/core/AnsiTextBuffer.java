/*
 * Builds styled text line by line. Characters go into a live SpannableStringBuilder. Bold,
 * underline, foreground and background runs stay open as start indices until applyBoldUnderline or
 * setColors closes them into spans. On a newline, snapshotLine copies the line and closes any open
 * runs at its end, on the copy only. The copy is appended to lines, the buffer is cleared and each
 * open run restarts at index 0, so a run carries across lines. The committed list is trimmed from
 * the front, and reset returns all state, every run marker included, to its starting values.
 */
package app.core;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class AnsiTextBuffer {
    public boolean bold;
    public int foregroundColor;
    public final ArrayList<SpannableString> lines = new ArrayList<>();
    public final SpannableStringBuilder buffer = new SpannableStringBuilder();
    public boolean inverse;
    public boolean italic;
    public int maxLinesKept;
    public int lineCount;
    public int backgroundColor;
    /**
     * Each of the four run start fields is -1 while its run is closed, otherwise the buffer index
     * where the open run began.
     */
    public int boldStart;
    public int backgroundStart;
    public int foregroundStart;
    public int fillColor;
    public int cursorPosition;
    public int underlineStart;
    public int lineOffset;
    public int intermediateCount;
    /**
     * Static fields initialize in textual order, so defaultColor is set before the static block
     * runs; makeColor(2, 2, 2, 0) gives opaque white, 0xFFFFFFFF.
     */
    public static final int defaultColor = makeColor(2, 2, 2, 0);
    public int scrollOffset;
    public int styleLevel;
    public static final int noColor;
    public int csiParam;
    public static final int[] boldStates;
    public static final int[] italicStates;
    public static final int[] spanTypes;
    public static final boolean[] visibilityFlags;
    public static final int[] foregroundColors;
    public static final int[] colorIndexes;
    public static final int[] backgroundIndexes;
    public static final int[] backgroundColors;
    public int parseState;

    /**
     * reset is needed here: with plain field defaults the run markers would read as open at index
     * 0 and maxLinesKept would be 0.
     */
    public AnsiTextBuffer() {
        reset();
    }

    // Builds an ARGB color from two-bit channel levels and an opacity code.
    public static int makeColor(int colorIndex, int saturation, int depth, int face) {
        Assertions.requireFitsBits(colorIndex, 4);
        Assertions.requireFitsBits(saturation, 4);
        Assertions.requireFitsBits(depth, 4);
        Assertions.requireFitsBits(face, 4);
        // Codes 0 and 1 are opaque, 2 is half alpha (0x7F) and 3 is fully transparent; any other
        // value falls back to opaque.
        int alpha;
        if (face == 0 || face == 1) {
            alpha = 0xFF;
        } else if (face == 2) {
            alpha = 0x7F;
        } else if (face == 3) {
            alpha = 0;
        } else {
            alpha = 0xFF;
        }
        // Each channel is all or nothing: levels 0 and 1 give 0, 2 and above give 0xFF, so
        // makeColor(0, 0, 3, 2) is half-transparent blue, 0x7F0000FF.
        int r = 0;
        if (colorIndex > 1) {
            r = 0xFF;
        }
        int g = 0;
        if (saturation > 1) {
            g = 0xFF;
        }
        int b = 0;
        if (depth > 1) {
            b = 0xFF;
        }
        return Color.argb(alpha, r, g, b);
    }

    static {
        // noColor comes out as opaque black, 0xFF000000, and noColorTransparent as fully
        // transparent black, 0x00000000.
        noColor = makeColor(0, 0, 0, 0);
        int noColorTransparent = makeColor(0, 0, 0, 3);
        // The tables have seven entries each; foregroundColors and backgroundColors hold only
        // noColor or noColorTransparent.
        boldStates = new int[]{0, 0, 0, 0, 0, 2, 0};
        italicStates = new int[]{0, 0, 0, 0, 0, 0, 2};
        spanTypes = new int[]{3, 3, 3, 3, 3, 3, 1};
        visibilityFlags = new boolean[]{false, false, false, true, true, true, false};
        foregroundColors = new int[]{noColor, noColorTransparent, noColor, noColor, noColorTransparent, noColor, noColor};
        colorIndexes = new int[]{0, 1, 2, 3, 4, 3, 4};
        backgroundIndexes = new int[]{0, 0, 0, 0, 0, 3, 3};
        backgroundColors = new int[]{noColor, noColor, noColor, noColor, noColor, noColorTransparent, noColorTransparent};
    }

    public final void writeChar(char c) {
        SpannableStringBuilder builder = this.buffer;
        if (c == '\n') {
            // Commit the current line; spans still open continue from the start of the next one.
            SpannableString snapshot = snapshotLine();
            ArrayList<SpannableString> lines = this.lines;
            lines.add(snapshot);
            builder.clear();
            // Only open markers move to 0; closed ones must stay -1, or the next snapshot would
            // add a span for a run that is off.
            if (this.boldStart != -1) {
                this.boldStart = 0;
            }
            if (this.underlineStart != -1) {
                this.underlineStart = 0;
            }
            if (this.foregroundStart != -1) {
                this.foregroundStart = 0;
            }
            if (this.backgroundStart != -1) {
                this.backgroundStart = 0;
            }
            // The loop stops once size is below both maxLinesKept and 15, so at most
            // min(maxLinesKept, 15) - 1 lines remain: with the default 15, adding the fifteenth
            // line drops the oldest and leaves 14. maxLinesKept must be at least 1; otherwise the
            // condition never turns false and remove(0) throws IndexOutOfBoundsException once the
            // list is empty.
            int displayLimit = this.maxLinesKept;
            while (lines.size() >= displayLimit || lines.size() >= 15) {
                lines.remove(0);
            }
            this.lineCount = lines.size();
        } else {
            // Every other character, '\r' included, is appended verbatim to the current line.
            builder.append(c);
        }
    }

    public final void reset() {
        this.lines.clear();
        this.buffer.clear();
        // Setting -1 closes every run without emitting spans, which is consistent because the
        // buffer was just cleared.
        this.boldStart = -1;
        this.underlineStart = -1;
        this.foregroundStart = -1;
        this.backgroundStart = -1;
        this.lineCount = 0;
        this.bold = false;
        this.italic = false;
        this.styleLevel = 4;
        this.inverse = false;
        this.intermediateCount = 0;
        this.parseState = 0;
        this.cursorPosition = 0;
        this.maxLinesKept = 15;
        this.lineOffset = 0;
        this.csiParam = 0;
        this.scrollOffset = 0;
        this.fillColor = noColor;
        this.foregroundColor = defaultColor;
        this.backgroundColor = noColor;
    }

    /**
     * Each run closes into a span only when open and its flag is false, and opens at the current
     * length only when closed and its flag is true. Repeated calls with the same flags change
     * nothing, so a run keeps its first start index.
     */
    public final void applyBoldUnderline(boolean boldOn, boolean underlineOn) {
        int boldPos = this.boldStart;
        SpannableStringBuilder builder = this.buffer;
        if (boldPos != -1) {
            if (!boldOn) {
                // StyleSpan(2) is the Typeface.ITALIC style; 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended at either edge later is not
                // covered by the span.
                builder.setSpan(new StyleSpan(2), this.boldStart, builder.length(), 33);
                this.boldStart = -1;
            }
        } else if (boldOn) {
            this.boldStart = builder.length();
        }
        if (this.underlineStart != -1) {
            if (!underlineOn) {
                builder.setSpan(new UnderlineSpan(), this.underlineStart, builder.length(), 33);
                this.underlineStart = -1;
                return;
            }
        } else if (underlineOn) {
            this.underlineStart = builder.length();
        }
    }

    /**
     * Works on a copy so the live buffer's markers stay open for the following text; an empty line
     * is copied with no run spans added.
     */
    public final SpannableString snapshotLine() {
        SpannableStringBuilder copy = new SpannableStringBuilder(this.buffer);
        int length = copy.length();
        if (length > 0) {
            if (this.boldStart != -1) {
                // Open runs end at the copy's length, e.g. a run opened at 3 on a 7-character line
                // yields a span over [3, 7).
                copy.setSpan(new StyleSpan(2), this.boldStart, length, 33);
            }
            if (this.underlineStart != -1) {
                copy.setSpan(new UnderlineSpan(), this.underlineStart, length, 33);
            }
            if (this.foregroundStart != -1) {
                copy.setSpan(new ForegroundColorSpan(this.foregroundColor), this.foregroundStart, length, 33);
            }
            if (this.backgroundStart != -1) {
                copy.setSpan(new BackgroundColorSpan(this.backgroundColor), this.backgroundStart, length, 33);
            }
        }
        // Converting to SpannableString detaches the committed line from later appends to and
        // clears of buffer.
        return new SpannableString(copy);
    }

    /**
     * defaultColor means no foreground run and noColor means no background run. A run closes only
     * when the new color differs. The stored color changes only when a run opens, so after
     * switching to the default it keeps the last color used.
     */
    public final void setColors(int newForeground, int newBackground) {
        int prevStart = this.foregroundStart;
        SpannableStringBuilder builder = this.buffer;
        if (prevStart != -1) {
            if (this.foregroundColor != newForeground) {
                // Example: red open at 3 with length 7, then setColors(defaultColor, noColor),
                // spans red over [3, 7), sets foregroundStart to -1 and opens nothing.
                builder.setSpan(new ForegroundColorSpan(this.foregroundColor), this.foregroundStart, builder.length(), 33);
                this.foregroundStart = -1;
            }
        }
        // Because foregroundStart is checked after the close, a changed non-default color reopens
        // at once at the index where the old span ended; an unchanged color leaves the run open
        // and untouched.
        if (newForeground != defaultColor && this.foregroundStart == -1) {
            this.foregroundStart = builder.length();
            this.foregroundColor = newForeground;
        }
        if (this.backgroundStart != -1) {
            if (this.backgroundColor != newBackground) {
                builder.setSpan(new BackgroundColorSpan(this.backgroundColor), this.backgroundStart, builder.length(), 33);
                this.backgroundStart = -1;
            }
        }
        if (newBackground != noColor && this.backgroundStart == -1) {
            this.backgroundStart = builder.length();
            this.backgroundColor = newBackground;
        }
    }
}
