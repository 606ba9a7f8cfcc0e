package app.core;

import android.content.Context;

/**
 * A task over a context, made with a kind (and, for the privacy screen's links, the link's index): TaskDispatcher4
 * 28 makes kind 1 for a context owner, PrivacyScreen kind 2 as a link's click. No file shows what either runs, so
 * running one does nothing (a guess).
 */
public final class ContextTask implements ClickCallback {
    public final Context context;
    public final int index;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this(context, 0, kind);
    }

    public ContextTask(Context context, int index, int kind) {
        this.context = context;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
