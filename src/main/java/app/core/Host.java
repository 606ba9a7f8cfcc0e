package app.core;

/**
 * The host whose suspend step SuspendContinuation9 re-enters (its frame keeps a tag and an owner). No file shows the
 * host's other members or the step's body (a guess, BRIEF decision 5): the step ends at once with Unit, so the frame
 * is never suspended.
 */
public class Host {

    public Object resume(String tag, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
