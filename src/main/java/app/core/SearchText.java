package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A text as the app search matches it: the text and, worked out once when first read, where its words start
 * (the first letter or digit and each one that follows another character).
 */
public final class SearchText {
    public static final SearchTextCompanion Companion = new SearchTextCompanion();

    private final String text;
    public final Lazy wordStarts;

    public SearchText(String text) {
        this.text = text;
        this.wordStarts = LazyKt.lazy(() -> {
            List<Integer> starts = new ArrayList<>();
            boolean inWord = false;
            for (int i = 0; i < text.length(); i++) {
                boolean wordChar = Character.isLetterOrDigit(text.charAt(i));
                if (wordChar && !inWord) {
                    starts.add(i);
                }
                inWord = wordChar;
            }
            return starts;
        });
    }

    public String getText() {
        return text;
    }

    /** The text, under the name the app search reads it by (LauncherWorker 7). */
    public String text() {
        return text;
    }
}
