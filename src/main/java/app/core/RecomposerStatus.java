package app.core;

/**
 * The states of the recomposer that ActionLambda case 3 moves to when its effect job ends: first
 * ShuttingDown while its scope is cancelled, or ShutDown at once when no scope is left.
 */
public enum RecomposerStatus {
    ShutDown,
    ShuttingDown
}
