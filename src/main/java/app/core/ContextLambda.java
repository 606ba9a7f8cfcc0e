package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Lazily fetches something from a context. Kind 10 gives the input method manager.
 */
public final class ContextLambda implements Function0<Object> {
    public final int kind;
    public final Context context;

    public ContextLambda(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 10:
                return context.getSystemService(Context.INPUT_METHOD_SERVICE);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
