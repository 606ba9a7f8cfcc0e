/*
 * Suspend lambda that runs one of three shortcut checks, chosen by label, against a
 * NougatShortcutManager and a ShortcutAction2. invoke builds a fresh copy bound to the given
 * completion through create, then runs that copy's invokeSuspend with Unit. Label 1 returns
 * whether the response is absent from the manager's repository. Labels 0 and 2 both pass the
 * response to the manager's scope, cast to AppSearchController.
 */
package app.core;

import android.database.SQLException;

public final class ResponseCheckAction extends SuspendLambdaBase implements ContinuationInterface {
    // Selects which of the three actions this lambda runs
    public final int label;
    public final NougatShortcutManager manager;
    public final ShortcutAction2 response;

    public ResponseCheckAction(NougatShortcutManager manager, ShortcutAction2 response, Continuation2 completion, int label) {
        super(2, completion);
        this.label = label;
        this.manager = manager;
        this.response = response;
    }

    /**
     * Keeps the label so that the copy runs the same variant; the result argument is not used.
     */
    @Override
    public final Continuation2 create(Continuation2 completion, Object result) {
        switch (this.label) {
            case 0:
                return new ResponseCheckAction(this.manager, this.response, completion, 0);
            case 1:
                return new ResponseCheckAction(this.manager, this.response, completion, 1);
            default:
                return new ResponseCheckAction(this.manager, this.response, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        int variant = this.label;
        Object unit;
        unit = Unit.INSTANCE;
        Continuation2 completion = (Continuation2)continuation;
        switch (variant) {
            case 0:
                return ((ResponseCheckAction)this.create(completion, (CoroutineScope)value)).invokeSuspend(unit);
            case 1:
                return ((ResponseCheckAction)this.create(completion, (CoroutineScope)value)).invokeSuspend(unit);
            default:
                return ((ResponseCheckAction)this.create(completion, (CoroutineScope)value)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ShortcutAction2 response = this.response;
        NougatShortcutManager manager = this.manager;
        switch (this.label) {
            case 0: {
                // Every branch first hands the resumption result to AppUtils.throwIfFailed and
                // only then does its work.
                AppUtils.throwIfFailed(result);
                break;
            }
            case 1: {
                AppUtils.throwIfFailed(result);
                try {
                    // XOR with true negates the lookup: when ItemFilter.exists returns true, the
                    // lambda returns false. A SQLException is reported and also yields false.
                    return ItemFilter.exists(manager.repository, response) ^ true;
                } catch (SQLException e) {
                    ErrorReporter3.report(e);
                    return false;
                }
            }
            default: {
                AppUtils.throwIfFailed(result);
                break;
            }
        }
        // Reached by labels 0 and 2, which behave identically in this method.
        return ((AppSearchController) manager.scope).perform(response);
    }
}
