package app.core;

/** The defaults that a crash report's entries are written with; ReportSender reads them for each entry. */
public final class EntryDefaults {
}
