package app.core;

import java.util.ArrayList;
import java.util.List;

/** Splits text at any of the given delimiters (Kotlin's CharSequence.split), keeping empty parts. */
public final class Jd9Rnfu6lxU {
    private Jd9Rnfu6lxU() {
    }

    public static List<String> RW8ipqIIYah(CharSequence text, String[] delimiters) {
        List<String> parts = new ArrayList<>();
        String source = text.toString();
        int start = 0;
        int index = 0;
        while (index <= source.length()) {
            String found = null;
            for (String delimiter : delimiters) {
                if (!delimiter.isEmpty() && source.startsWith(delimiter, index)) {
                    found = delimiter;
                    break;
                }
            }
            if (found != null) {
                parts.add(source.substring(start, index));
                index += found.length();
                start = index;
            } else {
                index++;
            }
        }
        parts.add(source.substring(start));
        return parts;
    }
}
