package app.core;

/** The usage breaker, handed out by the container under this type (UsageBreaker implements it). */
public interface UsageEventListener {
}
