package app.core;

import java.util.regex.Pattern;

/** A compiled regular expression that separates words in a typed command. */
public final class SeparatorPattern {
    public final Pattern pattern;

    public SeparatorPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
