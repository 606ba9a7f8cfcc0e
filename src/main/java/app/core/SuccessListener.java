package app.core;

import kotlin.jvm.functions.Function1;

/** What runs when a task succeeds (LoadListener.addOnSuccessListener): the action it was made with, given the result. */
public final class SuccessListener {
    public final int kind;
    public final Function1 action;

    public SuccessListener(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    public void onSuccess(Object result) {
        action.invoke(result);
    }
}
