/*
 * Packs eleven small suspend lambdas into one class, chosen by caseIndex. invoke casts the first
 * argument to the type its case expects. It then calls create to build a fresh instance that holds
 * that argument in state, with the second argument as completion, and runs invokeSuspend on it.
 * invokeSuspend calls AppUtils.throwIfFailed on the resume value and then runs the body for its
 * case against state. All three methods must agree on caseIndex, since each one reads state as the
 * type its case expects.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.compose.runtime.Recomposer;

import dralalio.launcher.R;

public final class LauncherActionLambda extends SuspendLambdaBase implements ContinuationInterface {

    // Selects which of the lambda bodies below this instance runs.
    public final int caseIndex;
    /**
     * Holds the captured argument for one call; create sets it before invokeSuspend reads it, and
     * its type depends on caseIndex.
     */
    public Object state;

    public LauncherActionLambda(int arity, int caseIndex, Continuation2 completion) {
        super(arity, completion);
        this.caseIndex = caseIndex;
    }

    /**
     * Every branch builds a new instance with arity 2, the same index and the given value in
     * state. The default branch fixes the index at 10, so any index outside 0 to 9 maps to the
     * Handle body.
     */
    @Override
    public Continuation2 create(Continuation2 completion, Object value) {
        switch (caseIndex) {
        case 0: {
            final LauncherActionLambda action = new LauncherActionLambda(2, 0, completion);
            action.state = value;
            return action;
        }

        case 1: {
            final LauncherActionLambda action = new LauncherActionLambda(2, 1, completion);
            action.state = value;
            return action;
        }

        case 2: {
            final LauncherActionLambda action = new LauncherActionLambda(2, 2, completion);
            action.state = value;
            return action;
        }

        case 3: {
            final LauncherActionLambda action = new LauncherActionLambda(2, 3, completion);
            action.state = value;
            return action;
        }

        case 4: {
            final LauncherActionLambda action = new LauncherActionLambda(2, 4, completion);
            action.state = value;
            return action;
        }

        case 5: {
            final LauncherActionLambda action = new LauncherActionLambda(2, 5, completion);
            action.state = value;
            return action;
        }

        case 6: {
            final LauncherActionLambda action = new LauncherActionLambda(2, 6, completion);
            action.state = value;
            return action;
        }

        case 7: {
            final LauncherActionLambda action = new LauncherActionLambda(2, 7, completion);
            action.state = value;
            return action;
        }

        case 8: {
            final LauncherActionLambda action = new LauncherActionLambda(2, 8, completion);
            action.state = value;
            return action;
        }

        case 9: {
            final LauncherActionLambda action = new LauncherActionLambda(2, 9, completion);
            action.state = value;
            return action;
        }

        default: {
            final LauncherActionLambda action = new LauncherActionLambda(2, 10, completion);
            action.state = value;
            return action;
        }
        }
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        // arg0 is cast per case, so passing the wrong type for this index throws
        // ClassCastException before any instance is created.
        switch (caseIndex) {
        // Cases 0, 4, 5 and 7 discard what invokeSuspend returns and give back Unit.INSTANCE
        // themselves; the other cases return the body's result.
        case 0: {
            final CallArgs value = (CallArgs)arg0;
            ((LauncherActionLambda) create((Continuation2)arg1, value))
                .invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }

        case 1: {
            final Object value = arg0;
            return ((LauncherActionLambda) create((Continuation2)arg1, value))
                .invokeSuspend(Unit.INSTANCE);
        }

        case 2: {
            final Context value = (Context)arg0;
            return ((LauncherActionLambda) create((Continuation2)arg1, value))
                .invokeSuspend(Unit.INSTANCE);
        }

        case 3: {
            final Payload value = (Payload)arg0;
            return ((LauncherActionLambda) create((Continuation2)arg1, value))
                .invokeSuspend(Unit.INSTANCE);
        }

        case 4: {
            final CallArgs value = (CallArgs)arg0;
            ((LauncherActionLambda) create((Continuation2)arg1, value))
                .invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }

        case 5: {
            final CallArgs value = (CallArgs)arg0;
            ((LauncherActionLambda) create((Continuation2)arg1, value))
                .invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }

        case 6: {
            final Recomposer.State value = (Recomposer.State)arg0;
            return ((LauncherActionLambda) create((Continuation2)arg1, value))
                .invokeSuspend(Unit.INSTANCE);
        }

        case 7: {
            final String value = (String)arg0;
            ((LauncherActionLambda) create((Continuation2)arg1, value))
                .invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }

        case 8: {
            final Context value = (Context)arg0;
            return ((LauncherActionLambda) create((Continuation2)arg1, value))
                .invokeSuspend(Unit.INSTANCE);
        }

        case 9: {
            final kotlinx.coroutines.flow.SharingCommand value = (kotlinx.coroutines.flow.SharingCommand)arg0;
            return ((LauncherActionLambda) create((Continuation2)arg1, value))
                .invokeSuspend(Unit.INSTANCE);
        }

        default: {
            // This branch is reached for index 10 and any other unmatched index; arg0 must be a
            // Handle or null, or the cast fails.
            final Handle value = (Handle)arg0;
            return ((LauncherActionLambda) create((Continuation2)arg1, value))
                .invokeSuspend(Unit.INSTANCE);
        }
        }
    }

    /**
     * Receives the resume value. Each case checks it with AppUtils.throwIfFailed before returning,
     * and the cases differ only in what they compute from state.
     */
    @Override
    public Object invokeSuspend(Object arg) {
        switch (caseIndex) {
        case 0: {
            final CallArgs lambda = (CallArgs)state;
            // Cases 0, 4 and 5 share this body: check the resume value, then run the captured
            // CallArgs.
            AppUtils.throwIfFailed(arg);
            lambda.run();
            return Unit.INSTANCE;
        }

        case 1: {
            AppUtils.throwIfFailed(arg);
            final Object result = state;
            // Returns true for any captured value that is not a Failure, including null, since
            // instanceof is false for null.
            return !(result instanceof Failure);
        }

        case 2: {
            final Context context = (Context)state;
            AppUtils.throwIfFailed(arg);
            // Builds an AdaptiveIconLayer from a solid niagara_ocean color background and the
            // launcher foreground drawable.
            final int oceanColor = context.getColor(R.color.niagara_ocean);
            return new AdaptiveIconLayer(new ColorDrawable(oceanColor),
                context.getDrawable(R.drawable.ic_launcher_foreground), true, 8);
        }

        case 3: {
            final Payload payload = (Payload)state;
            AppUtils.throwIfFailed(arg);
            return payload;
        }

        case 4: {
            final CallArgs lambda = (CallArgs)state;
            AppUtils.throwIfFailed(arg);
            lambda.run();
            return Unit.INSTANCE;
        }

        case 5: {
            final CallArgs lambda = (CallArgs)state;
            AppUtils.throwIfFailed(arg);
            lambda.run();
            return Unit.INSTANCE;
        }

        case 6: {
            AppUtils.throwIfFailed(arg);
            final Recomposer.State serviceState = (Recomposer.State)state;
            // Returns true only when the captured Recomposer state is ShutDown.
            return serviceState == Recomposer.State.ShutDown;
        }

        case 7: {
            AppUtils.throwIfFailed(arg);
            final String str = (String)state;
            return Unit.INSTANCE;
        }

        case 8: {
            final Context context = (Context)state;
            AppUtils.throwIfFailed(arg);
            return ThemeLoader.load(context);
        }

        case 9: {
            AppUtils.throwIfFailed(arg);
            final kotlinx.coroutines.flow.SharingCommand startState = (kotlinx.coroutines.flow.SharingCommand)state;
            // Returns true for every SharingCommand except START, so STOP and
            // STOP_AND_RESET_REPLAY_CACHE both give true.
            return startState != kotlinx.coroutines.flow.SharingCommand.START;
        }

        default: {
            final Handle handle = (Handle)state;
            AppUtils.throwIfFailed(arg);
            // A null handle yields false rather than throwing, because the null check runs before
            // target is read.
            return (handle != null ? handle.target : null) != null;
        }
        }
    }
}
