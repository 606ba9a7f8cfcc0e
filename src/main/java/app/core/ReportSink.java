package app.core;

/** Takes reports (ProxyHolder.report hands each one to its sink). */
public interface ReportSink {
    void report(ReportMessage message);
}
