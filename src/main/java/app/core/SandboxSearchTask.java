package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A search of the sandbox search screen (CalculatorDispatcher kind 14 launches one in its view model's scope, with the
 * flag false). No file shows its body: it ends at once (a guess, BRIEF2 decision 10).
 */
public final class SandboxSearchTask implements Function2<Object, Object, Object> {
    public final SandboxViewModel viewModel;
    public final boolean flag;
    public final int kind;

    public SandboxSearchTask(SandboxViewModel viewModel, boolean flag, Continuation2 completion, int kind) {
        this.viewModel = viewModel;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return kotlin.Unit.INSTANCE;
    }
}
