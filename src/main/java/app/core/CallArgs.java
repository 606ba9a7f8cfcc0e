package app.core;

/**
 * The arguments that a step of a flow hands on to the call that continues it (CallExecutor.executeWith,
 * ValuePair.second). Its callers here only pass it on.
 */
public class CallArgs {
}
