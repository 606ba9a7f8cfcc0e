/*
 * Runs one of two actions on a ControllerHost, picked by caseIndex. Case 0 opens network settings
 * through the host's client; any other value starts an authentication task unless the current
 * request has failed. invoke makes a fresh instance bound to the given continuation, runs
 * invokeSuspend on it at once, and returns Unit whatever that call returns.
 */
package app.core;

import android.view.View;

public final class SwitchLambda extends SuspendLambdaBase implements SuspendFunction3 {
    public final ControllerHost host;
    /**
     * Only 0 is treated specially; every other value takes the default branch.
     */
    public final int caseIndex;

    public SwitchLambda(ControllerHost controller, Continuation2 completion, int caseIndex) {
        super(3, completion);
        this.caseIndex = caseIndex;
        this.host = controller;
    }

    @Override
    public final Object invoke(Object animationContext, Object view, Object cont) {
        int caseIndex = this.caseIndex;
        ControllerHost controller = this.host;
        switch (caseIndex) {
            case 0: {
                AnimationContext animCtx = (AnimationContext) animationContext;
                View trackView = (View) view;
                Continuation2 continuation = (Continuation2) cont;
                // A new instance is built on each call, so the continuation passed to invoke is
                // the one handed on. The casts throw ClassCastException when an argument has the
                // wrong type.
                SwitchLambda switchLambda = new SwitchLambda(controller, continuation, 0);
                switchLambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                AnimationContext animCtx2 = (AnimationContext) animationContext;
                View trackView2 = (View) view;
                Continuation2 continuation2 = (Continuation2) cont;
                // This branch always passes 1, so a caseIndex of 2 still yields a copy whose
                // caseIndex is 1.
                SwitchLambda switchLambda2 = new SwitchLambda(controller, continuation2, 1);
                switchLambda2.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        Object value = Unit.INSTANCE;
        ControllerHost settingsAct = this.host;
        switch (caseIndex) {
            case 0: {
                // throwIfFailed checks the resumed value before any side effect.
                AppUtils.throwIfFailed(result);
                NetworkClient net = (NetworkClient) settingsAct.client;
                net.openNetworkSettings();
                return value;
            }
            default: {
                AppUtils.throwIfFailed(result);
                ProItemsController state = (ProItemsController) settingsAct.value.value;
                // Nothing starts when the request's owner is a failed result (FailureResult). Otherwise
                // authentication is launched on the request's session.
                if (state.owner instanceof FailureResult) {
                    return value;
                }
                ProItemsController info = state;
                BackgroundTaskLambda startAuthLambda = new BackgroundTaskLambda(info, null, 5);
                CoroutineLauncher.launch(info.sessionId, null, 0, startAuthLambda, 3);
                return value;
            }
        }
    }
}
