package app.core;

/**
 * The composer that composable functions and their restart lambdas are called with (the scope
 * argument beside the changed-flags int).
 */
public class ScopeContext2 {
}
