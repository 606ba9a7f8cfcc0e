package app.core;

/** One value waiting to be reported, under its key (CrashlyticsHolder puts it into the pending reports). */
public final class ReportData {
    public final int key;
    public final Object value;

    public ReportData(int key, Object value) {
        this.key = key;
        this.value = value;
    }
}
