package app.core;

/** The parts joined into one string, in order. */
public final class TextJoin {
    private TextJoin() {
    }

    public static String join(CharSequence... parts) {
        StringBuilder text = new StringBuilder();
        for (CharSequence part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
