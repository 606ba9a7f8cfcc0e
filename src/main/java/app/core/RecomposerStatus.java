package app.core;

/**
 * The states of the recomposer that ActionLambda case 3 moves to when its effect job ends: first
 * ShuttingDown while its scope is cancelled, or ShutDown at once when no scope is left. Idle is the
 * lowest state in which LambdaDispatcher case 7 still collects snapshot changes; the order is the ordinal order.
 */
public enum RecomposerStatus {
    ShutDown,
    ShuttingDown,
    Idle
}
