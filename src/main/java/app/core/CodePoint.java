/*
 * Wraps a single int code point as a value object whose equality and hash depend only on that int.
 * It also publishes a shared list of CJK ideograph Unicode blocks, which SCRIPT_BLOCKS exposes
 * under a second name.
 */
package app.core;

import java.util.List;

public final class CodePoint {

    public static final CodePointCompanion Companion = new CodePointCompanion();

    /**
     * Seven blocks: the unified ideographs, their extensions A to D, and the compatibility
     * ideographs with their supplement.
     */
    public static final List cjkBlocks = ListFactory.listOf(new Character.UnicodeBlock[]{Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_D, Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS, Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT});

    /** The blocks whose code points make the app search match fuzzily with a smaller tolerance: the CJK ideographs. */
    public static final List SCRIPT_BLOCKS = cjkBlocks;

    public final int value;

    static {
        ListFactory.listOf(new Character.UnicodeBlock[]{Character.UnicodeBlock.HIRAGANA, Character.UnicodeBlock.KATAKANA, Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS});
    }

    public CodePoint(int value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        // Two distinct instances built from the same int, such as new CodePoint(0x4E00) twice,
        // compare equal.
        return other instanceof CodePoint && this.value == ((CodePoint) other).value;
    }

    public int hashCode() {
        // This hash agrees with equals, so code points work as map keys or set members.
        return Integer.hashCode(this.value);
    }

    public String toString() {
        return HashUtil.concatInt("CodePoint(value=", this.value, ")");
    }
}
