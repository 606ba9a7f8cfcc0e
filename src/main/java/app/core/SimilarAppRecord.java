package app.core;

/** A row of the SimilarApp table: an app similar to an original app, at its place in that app's list, with flags and time. */
public final class SimilarAppRecord {
    public final String originalAppPackageName;
    public final String similarAppPackageName;
    public final int similarAppIndex;
    public final int flags;
    public final long timestamp;

    public SimilarAppRecord(String originalAppPackageName, String similarAppPackageName, int similarAppIndex,
                            int flags, long timestamp) {
        this.originalAppPackageName = originalAppPackageName;
        this.similarAppPackageName = similarAppPackageName;
        this.similarAppIndex = similarAppIndex;
        this.flags = flags;
        this.timestamp = timestamp;
    }
}
