package app.core;

/**
 * A loader whose load suspends (VotingLoadContinuation is its frame): it is run with its argument and
 * its continuation and returns its value, or COROUTINE_SUSPENDED when it waits. Its users hold it
 * as a StateHolder and cast it to this type.
 */
public abstract class VotingLoader extends StateHolder {
    public abstract Object load(Object argument, Continuation2 continuation);

    /** The remote settings the loader reads (VotingTipController: whether voting results are shown). */
    public Settings2 settings;

    /** What the loader has loaded (VotingTipController: the voting results). */
    public abstract java.util.List getEntries();

    /** How many items there are to choose from (the app-icons sheet shows its voting tile only when there are any). */
    public abstract long getCount();
}
