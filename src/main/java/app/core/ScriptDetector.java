package app.core;

import java.util.Arrays;
import java.util.List;

/**
 * Whether a search query is written in kana (hiragana, katakana): such queries are matched by plain prefix only
 * (AppOptionsTask 2). The blocks are the kana list that CodePoint builds.
 */
public final class ScriptDetector {
    private static final List<Character.UnicodeBlock> KANA = Arrays.asList(Character.UnicodeBlock.HIRAGANA,
            Character.UnicodeBlock.KATAKANA, Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS);

    private ScriptDetector() {
    }

    public static boolean detect(String text) {
        for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
            if (KANA.contains(Character.UnicodeBlock.of(text.codePointAt(i)))) {
                return true;
            }
        }
        return false;
    }
}
