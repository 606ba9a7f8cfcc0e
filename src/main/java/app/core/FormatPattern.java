package app.core;

import java.util.regex.Pattern;

/** A compiled regular expression (SerializerFactory2 11: a format specifier such as "%1$-10.2f"). */
public final class FormatPattern {
    public final Pattern pattern;

    public FormatPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
