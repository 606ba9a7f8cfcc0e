package app.core;

/** The usage breaker, handed out by the container under this type (UsageBreaker implements it). */
public interface UsageEventListener {
    /** Whether the usage breaker has been set going (the survey about it is offered only then). */
    boolean isTriggered();
}
