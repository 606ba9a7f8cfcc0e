package app.core;

/** The assignments (ReportItems) that ReportSender hands on to a crash report together. */
public final class ReportBatch {
    public final Iterable reports;

    public ReportBatch(Iterable reports) {
        this.reports = reports;
    }
}
