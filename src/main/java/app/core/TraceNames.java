package app.core;

/** Names for android.os.Trace sections, which may be at most 127 characters long. */
public final class TraceNames {
    private static final int MAX_SECTION_NAME_LENGTH = 127;

    private TraceNames() {
    }

    public static String sectionName(String name) {
        return name.length() <= MAX_SECTION_NAME_LENGTH ? name : name.substring(0, MAX_SECTION_NAME_LENGTH);
    }
}
