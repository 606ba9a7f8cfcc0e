package app.core;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;

/** A link in text that runs its action with the clicked view. */
public final class ActionSpan extends ClickableSpan {
    public final int kind;
    public final Function1<? super View, ?> action;

    public ActionSpan(int kind, Function1<? super View, ?> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        action.invoke(widget);
    }
}
