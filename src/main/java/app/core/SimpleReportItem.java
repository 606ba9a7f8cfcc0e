package app.core;

/** A named assignment that a crash report carries: its name, key, value, type and timestamp. */
public final class SimpleReportItem extends ReportItem {
    public final String name;
    public final String key;
    public final String value;
    public final String type;
    public final long timestamp;

    public SimpleReportItem(String name, String key, String value, String type, long timestamp) {
        this.name = name;
        this.key = key;
        this.value = value;
        this.type = type;
        this.timestamp = timestamp;
    }
}
