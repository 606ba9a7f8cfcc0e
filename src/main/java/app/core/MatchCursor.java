package app.core;

import java.util.regex.Matcher;

/** One regex match over an input; MatchNextFunction steps from it to the next match. */
public final class MatchCursor {
    public final Matcher matcher;
    public final CharSequence input;

    public MatchCursor(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
