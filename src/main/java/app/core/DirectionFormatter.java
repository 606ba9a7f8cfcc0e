/*
 * Computes the bidirectional direction at the start and at the end of a text, and wraps text for
 * display in a left-to-right or right-to-left context. getEntryDirection scans forward and
 * getExitDirection scans backward, tracking the depth of Unicode embeddings and overrides. Both
 * return -1 for left-to-right, 1 for right-to-left and 0 when no strong character settles it.
 * unicodeWrap combines these results with heuristics from TriBoolean to choose the marks and the
 * embedding placed around the text.
 */
package app.core;

import android.text.SpannableStringBuilder;

/**
 * Wraps text with Unicode directional marks and embeddings so that it displays correctly
 * in a left-to-right or right-to-left context.
 */
public final class DirectionFormatter {
    /**
     * Direction of the surrounding text, true for right-to-left; it decides whether unicodeWrap
     * adds LRM or RLM marks.
     */
    public final boolean isRtlContext;

    /**
     * Use {@link #DEFAULT_LTR} or {@link #DEFAULT_RTL} in most cases.
     */
    public DirectionFormatter(boolean isRtlContext) {
        this.isRtlContext = isRtlContext;
    }

    /** Left-to-right and right-to-left marks. */
    public static final String LRM_STRING, RLM_STRING;

    static {
        FlaggedValue BOTH_HEURISTIC = TriBoolean.NO_VALUE_FROM;
        /*
         * The Unicode code point values for LRM and RLM respectively.
         */
        int LRM = 0x200E;
        int RLM = 0x200F;
        LRM_STRING = Character.toString((char) LRM);
        RLM_STRING = Character.toString((char) RLM);
    }

    public static final DirectionFormatter DEFAULT_LTR =
            new DirectionFormatter(/* isRtlContext= */ false);
    public static final DirectionFormatter DEFAULT_RTL =
            new DirectionFormatter(/* isRtlContext= */ true);

    /**
     * Returns the direction at the start of the text: -1 for left-to-right, 1 for
     * right-to-left, 0 if unknown. Embeddings and overrides are taken into account.
     * @param str string whose entry directionality shall be returned
     * @return entry directionality
     */
    public static int getEntryDirection(CharSequence str) {
        TextDirectionIterator textDirectionIterator = new TextDirectionIterator(str);
        textDirectionIterator.pos = 0;
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int level = 0;
        // Stops at the end of the text, or as soon as firstNonEmptyLevel is set by a non-neutral
        // character inside an embedding.
        while (textDirectionIterator.pos < textDirectionIterator.length && firstNonEmptyLevel == 0) {
            CharSequence charSequence = textDirectionIterator.text;
            int index = textDirectionIterator.pos;
            char charAt = charSequence.charAt(index);
            textDirectionIterator.current = charAt;
            byte directionality;
            // A surrogate pair is read as one code point and pos advances past both chars; other
            // chars below 1792 are looked up in DIR_TYPES, and the rest go to
            // Character.getDirectionality.
            if (Character.isHighSurrogate(charAt)) {
                int codePointAt = Character.codePointAt(charSequence, index);
                textDirectionIterator.pos += Character.charCount(codePointAt);
                directionality = Character.getDirectionality(codePointAt);
            } else {
                textDirectionIterator.pos = index + 1;
                char c = textDirectionIterator.current;
                if (c < 1792) {
                    directionality = TextDirectionIterator.DIR_TYPES[c];
                } else {
                    directionality = Character.getDirectionality(c);
                }
            }
            // Values follow Character's directionality constants: 0 LEFT_TO_RIGHT, 1 and 2
            // RIGHT_TO_LEFT and RIGHT_TO_LEFT_ARABIC, 9 BOUNDARY_NEUTRAL, 14 and 15 left-to-right
            // embedding and override, 16 and 17 right-to-left embedding and override, 18
            // POP_DIRECTIONAL_FORMAT.
            switch (directionality) {
                case 0:
                    // A strong character outside any embedding decides at once, e.g. "abc" returns
                    // -1 on its first char.
                    if (level == 0) {
                        return -1;
                    }
                    firstNonEmptyLevel = level;
                    break;
                case 1:
                case 2:
                    if (level == 0) {
                        return 1;
                    }
                    firstNonEmptyLevel = level;
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    level++;
                    levelDirection = -1;
                    break;
                case 16:
                case 17:
                    level++;
                    levelDirection = 1;
                    break;
                case 18:
                    level--;
                    levelDirection = 0;
                    break;
                default:
                    // At level 0 this leaves firstNonEmptyLevel at 0, so neutrals and numbers
                    // before the first strong character are skipped; inside an embedding they end
                    // the scan.
                    firstNonEmptyLevel = level;
                    break;
            }
        }
        if (firstNonEmptyLevel != 0) {
            // Example: a right-to-left embedding followed by 'a' raises level to 1 with
            // levelDirection 1, and 'a' sets firstNonEmptyLevel to 1, so 1 is returned even though
            // 'a' is left-to-right.
            if (levelDirection != 0) {
                return levelDirection;
            }
            // Walk back to find the embedding that holds the first strong character.
            while (textDirectionIterator.pos > 0) {
                // Going backward, a pop re-enters an embedding and raises level, and the embedding
                // start found at firstNonEmptyLevel returns its own direction.
                switch (textDirectionIterator.previousType()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == level) {
                            return -1;
                        }
                        level--;
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == level) {
                            return 1;
                        }
                        level--;
                        break;
                    case 18:
                        level++;
                        break;
                    default:
                        break;
                }
            }
        }
        // Empty text, or text with only neutrals outside embeddings, ends here with 0.
        return 0;
    }

    /**
     * Returns the direction at the end of the text: -1 for left-to-right, 1 for
     * right-to-left, 0 if unknown. Embeddings and overrides are taken into account.
     *
     * @param str string whose exit directionality shall be returned
     * @return exit directionality
     */
    public static int getExitDirection(CharSequence str) {
        TextDirectionIterator textDirectionIterator = new TextDirectionIterator(str);
        // Starts past the last char and walks backward, so the last strong character outside any
        // embedding decides.
        textDirectionIterator.pos = textDirectionIterator.length;
        int level = 0;
        int lastNonEmptyLevel = 0;
        while (textDirectionIterator.pos > 0) {
            byte previousType = textDirectionIterator.previousType();
            switch (previousType) {
                case 0:
                    if (level == 0) {
                        return -1;
                    }
                    // lastNonEmptyLevel keeps the level of the last content character, which is
                    // the first one met going backward; later finds don't overwrite it.
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = level;
                    }
                    break;
                case 1:
                case 2:
                    if (level == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = level;
                    }
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    // The embedding start enclosing the last content character decides: for "a",
                    // RLE, "b", PDF, the PDF gives level 1, 'b' sets lastNonEmptyLevel to 1, and
                    // the RLE then returns 1.
                    if (lastNonEmptyLevel == level) {
                        return -1;
                    }
                    level--;
                    break;
                case 16:
                case 17:
                    if (lastNonEmptyLevel == level) {
                        return 1;
                    }
                    level--;
                    break;
                case 18:
                    // Going backward, a pop marks the end of an embedding, so depth rises until
                    // its matching start lowers it again.
                    level++;
                    break;
                default:
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = level;
                    }
                    break;
            }
        }
        return 0;
    }

    /**
     * Wraps the text with directional marks, and with an embedding where its direction
     * differs from the context.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        FlaggedValue flaggedValue = TriBoolean.NO_VALUE_FROM;
        // A null input yields null, and no marks are built.
        if (charSequence == null) {
            return null;
        }
        // isRtl is the whole-text estimate from TriBoolean.NO_VALUE_FROM; it selects both the
        // embedding and the heuristic used for the start and end checks.
        boolean isRtl = flaggedValue.isRtl(charSequence.length(), charSequence);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean startIsRtl = (isRtl ? TriBoolean.ALL_VALUE : TriBoolean.NO_VALUE).isRtl(charSequence.length(), charSequence);
        // Prefix rule: in a left-to-right context an LRM is added when the text starts
        // right-to-left, by startIsRtl or an entry direction of 1. In a right-to-left context an
        // RLM is added when the text isn't judged right-to-left or its entry direction is -1.
        if (!this.isRtlContext && (startIsRtl || getEntryDirection(charSequence) == 1)) {
            spannableStringBuilder.append(LRM_STRING);
        } else if (this.isRtlContext && (!startIsRtl || getEntryDirection(charSequence) == -1)) {
            spannableStringBuilder.append(RLM_STRING);
        }
        // When the text's direction differs from the context, it is enclosed in an embedding: 8235
        // opens it for right-to-left text, 8234 for left-to-right, and 8236 closes it; otherwise
        // the text is appended as is.
        if (isRtl != this.isRtlContext) {
            spannableStringBuilder.append(isRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean endIsRtl = (isRtl ? TriBoolean.ALL_VALUE : TriBoolean.NO_VALUE).isRtl(charSequence.length(), charSequence);
        // The suffix follows the same rule using the exit direction, so text placed after the
        // wrapped part keeps the context's direction.
        if (!this.isRtlContext && (endIsRtl || getExitDirection(charSequence) == 1)) {
            spannableStringBuilder.append(LRM_STRING);
        } else if (this.isRtlContext && (!endIsRtl || getExitDirection(charSequence) == -1)) {
            spannableStringBuilder.append(RLM_STRING);
        }
        return spannableStringBuilder;
    }
}
