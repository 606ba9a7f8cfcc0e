/*
 * Names each kind of background work. Each constant carries a fixed tag string ending in OneTime,
 * Weekly, Daily or Periodically.
 */
package app.core;

public enum WorkName {
    ICON_UPLOAD_ONE_TIME("CustomIconUploadWork.OneTime"),
    USAGE_REPORT_UPLOAD_PERIODICALLY("UsageReportUploadWork.Weekly"),
    USAGE_REPORT_UPLOAD_ONE_TIME("UsageReportUploadWork.OneTime"),
    NIAGARALD_USER_DATA_REFRESH("NiagaraldUserDataRefreshWork.Periodically"),
    FIREBASE_TOKEN_REFRESH("FirebaseTokenRefreshWork.OneTime"),
    RETENTION_EVENTS("RetentionEventsWork.OneTime"),
    SNG_FIRST_SESSION_REPORT("SngFirstSessionReportWork.OneTime"),
    SNG_DAILY_SESSION_REPORT("SngSessionReportWork.Daily");

    /**
     * Set only by the constructor; it is separate from name() and not derived from the constant's
     * identifier.
     */
    public final String workTag;

    WorkName(String workTag) {
        this.workTag = workTag;
    }
}
