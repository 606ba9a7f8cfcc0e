package app.core;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Finds the placeholders of a format string (FormatStringUtils): "%", an optional argument index ("2$"),
 * flags, width, precision (".1") and the conversion character; the groups are read by ActionDispatcher5 17.
 */
public final class FormatParser {
    public final Pattern pattern = Pattern.compile("%(?:(\\d+)\\$)?([-#+ 0,(<]*)(\\d+)?(?:\\.(\\d+))?([a-zA-Z%])");

    /** The placeholders of text, in the order they stand. */
    public static ParsedFormat parse(FormatParser parser, String text) {
        return new ParsedFormat(parser.pattern, text);
    }

    /** The text around the placeholders: one more piece than there are placeholders (empty ones kept). */
    public static List literals(FormatParser parser, String text) {
        return Arrays.asList(parser.pattern.split(text, -1));
    }
}
