/*
 * Computes a text range that stretches about one visible width before or after an index. The width
 * comes from the lines range, and the breaks layout converts between offsets and horizontal
 * positions. The far end of each range is snapped through getBoundaryOffset. Both range methods
 * return null for empty content, for an index at the wrong edge, or when lines.getRange throws
 * IllegalStateException.
 */
package app.core;

import java.util.ArrayList;

public final class WordBoundaryLayout extends AppCatalogHandle {

  public static WordBoundaryLayout instance;

  public TextLayout breaks;
  public TreeNode2 lines;

  @Override
  public int[] getWordRangeBefore(int index) {
    String s = (String) content;
    int inde = 0;
    if (s.length() > 0) {
      if (index > 0) {
        float lineStart;
        int offy = 0;
        try {
          FloatRange range = lines.getRange();
          // The visible width is the range length rounded, e.g. 10.0 to 35.4 gives 25.
          inde = Math.round(range.end - range.start);
        } catch (IllegalStateException e) {
          return null;
        }
        // Clamps the index to the content length, so an index of 50 on 40 characters becomes 40.
        int textLength =
            index > ((String) content).length() ? ((String) content).length() : index;
        int lineIndex = breaks.getLineForOffset(textLength);
        lineStart =
            breaks.getLineStart(lineIndex) - inde;
        // When the line start is one width or less into the text, offy stays 0 and the range
        // begins at the start.
        if (lineStart > 0) {
          offy = breaks.getOffsetForX(lineStart);
        }
        // At the very end of the text, the start is nudged forward one while it is still below the
        // line index.
        if (textLength == ((String) content).length() && offy < lineIndex) {
          offy++;
        }
        offy = getBoundaryOffset(offy, 2);
        return createRange(offy, textLength);
      }
    }
    return null;
  }

  // Picks the line's edge offset depending on how the given direction compares to the line's.
  public int getBoundaryOffset(int index, int direction) {
    int breakLinesIndex = breaks.getLineIndex(index);
    // When the direction matches, the offset comes from the span that holds the index instead of
    // from the line index.
    if (direction != breaks.getLineEndOffset(breakLinesIndex)) {
      return breaks.getLineIndex(index);
    } else {
      LineBreaks breakLines = breaks.breaks;
      breakLines.locate(index);
      ArrayList<TextSpan> spans = breakLines.entries;
      TextSpan span =
          spans.get(CoordinateUtil.findIndex(spans, index));
      // The span-local offset is index minus the span start, e.g. 12 minus 10 gives 2; it is
      // mapped to a global layout index, then shifted by offsetY and reduced by one.
      return span.layout.textLayout
              .toGlobalLayoutIndex(index - span.startOffset)
              + span.offsetY
              - 1;
    }
  }

  @Override
  public int[] getWordRangeAfter(int index) {
    String s = (String) content;
    int w = 0;
    if (s.length() > 0) {
      if (index < ((String) content).length()) {
        float lineEnd;
        int offset;
        int lineIndex;
        try {
          FloatRange range = lines.getRange();
          w = Math.round(range.end - range.start);
        } catch (IllegalStateException e) {
          return null;
        }
        // Negative indexes are treated as 0.
        if (index <= 0) {
          index = 0;
        }
        lineIndex = breaks.getLineForOffset(index);
        lineEnd =
            breaks
                .getLineStart(lineIndex)
                + w;
        // If the width reaches past the start of the last line, the end becomes the line count
        // instead of a looked-up offset.
        if (lineEnd < breaks.getLineStart(breaks.breaks.lineCount - 1)) {
          offset = breaks.getOffsetForX(lineEnd);
        } else {
          offset = breaks.breaks.lineCount;
        }
        // Snaps the last included offset and then adds one, so the returned end is exclusive.
        offset = getBoundaryOffset(offset - 1, 1) + 1;
        return createRange(index, offset);
      }
    }
    return null;
  }

  public WordBoundaryLayout(int mode) {
    super(mode);
  }

}
