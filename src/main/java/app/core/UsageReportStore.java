package app.core;

/** Where the usage report keeps its state (the usage report worker reads it as UsageReporter's preferences). */
public interface UsageReportStore {
}
