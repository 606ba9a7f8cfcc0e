package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.selects.SelectImplementation;

/**
 * A select expression as the app's code names it: kotlinx.coroutines' SelectImplementation. A clause
 * whose object completes hands it its value; the first one is selected.
 */
public class SelectContinuation extends SelectImplementation<Object> {

    public SelectContinuation(CoroutineContext context) {
        super(context);
    }

    /** A job's onJoin clause: the job completed. */
    public boolean handle(Object clauseObject, Object value) {
        return trySelect(clauseObject, value);
    }

    /** A deferred's onAwait clause: the deferred completed with the value. */
    public boolean resume(Object clauseObject, Object value) {
        return trySelect(clauseObject, value);
    }
}
