package app.core;

/**
 * The scope reference that SuspendBlock 19 captures. Its body ends the coroutine with a throw and reads nothing
 * of it, and no file builds that block, so it declares nothing.
 */
public interface ScopeRef {
}
