package app.core;

/** A report that a ReportSink takes (ProxyHolder hands it on). */
public interface ReportMessage {
}
