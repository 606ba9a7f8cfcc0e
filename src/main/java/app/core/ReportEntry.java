package app.core;

/** An assignment as a crash report stores it: its value is at most 256 characters (ReportSender). */
public final class ReportEntry {
    public final String name;
    public final String key;
    public final String value;
    public final String type;
    public final long timestamp;

    public ReportEntry(String name, String key, String value, String type, long timestamp) {
        this.name = name;
        this.key = key;
        this.value = value;
        this.type = type;
        this.timestamp = timestamp;
    }
}
