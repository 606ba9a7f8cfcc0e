package app.core;

/**
 * The sandbox search screen's view model: the scope its searches run in (CalculatorDispatcher kind 14
 * starts one there).
 */
public final class SandboxViewModel {
    public final Object scope;

    public SandboxViewModel(Object scope) {
        this.scope = scope;
    }
}
