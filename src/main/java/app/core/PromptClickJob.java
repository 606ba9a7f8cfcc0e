package app.core;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * A click on the set-as-default prompt's button, launched in the prompt's scope (ClickActionHandler2 0, kind 1: the
 * access-denied screen's "switch launcher" button): the system's home settings open from the button, where the user
 * picks another home app; they open whether or not this app is the default home app now.
 */
public final class PromptClickJob extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final DefaultLauncherPrompt prompt;
    public final TextView button;
    public final int kind;
    private int label;

    public PromptClickJob(DefaultLauncherPrompt prompt, TextView button, Continuation2 completion, int kind) {
        super(2, completion);
        this.prompt = prompt;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new PromptClickJob(prompt, button, (Continuation2) completion, kind).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object opened = prompt.openHomeSettings(button.getContext(), false, this);
            if (opened == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return opened;
            }
        }
        return Unit.INSTANCE;
    }
}
