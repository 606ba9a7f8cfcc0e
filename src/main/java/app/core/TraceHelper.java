package app.core;

/** The tracer of background jobs' async trace sections (AppOptionsTask 3 ends them through the platform's Trace). */
public final class TraceHelper {
}
