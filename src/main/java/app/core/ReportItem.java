package app.core;

/** One item of a crash report's batch of assignments (ReportBatch); SimpleReportItem is the one kind. */
public abstract class ReportItem {
}
