package app.core;

/** A service handed out by the container under this type (UsageTracker is bound under it). */
public interface Clock2 {
}
