/*
 * Function object that registers a select timeout clause: given the select state and the select
 * instance, it either selects at once or schedules a timed selection. The static block builds one
 * shared instance, REGISTER.
 */
package app.core;

public final class RegisterSelectFunction extends FunctionReferenceBase implements Function3 {

    public static final RegisterSelectFunction REGISTER;

    static {
        // Arity 3 matches Function3, and the owner, name and signature describe the referenced
        // register method.
        RegisterSelectFunction function = new RegisterSelectFunction(
                3, SelectState.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);
        REGISTER = function;
    }

    public RegisterSelectFunction(int arity, Class owner, String name, String signature, int flag) {
        super(arity, owner, name, signature, flag);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        SelectState state = (SelectState) p0;
        SelectContinuation continuation = (SelectContinuation) p1;
        // The delay is read from the state, in milliseconds.
        long delay = state.timeoutMillis;
        // Unit is both the value handed to the selection and the return value of invoke.
        Unit unit = Unit.INSTANCE;

        // A non-positive timeout completes immediately
        if (delay <= 0) {
            continuation.selectInRegistrationPhase(unit);
            return unit;
        }

        // A positive timeout schedules a resume after delay milliseconds on the context's
        // dispatcher. The returned handle is disposed once the select completes.
        Runnable action = () -> continuation.trySelect(state, unit);
        // The dispatcher that runs the timeout is taken from this continuation's own context.
        kotlin.coroutines.CoroutineContext ctx = continuation.getContext();
        continuation.disposeOnCompletion(DelayHelper.getDispatcher(ctx)
                .invokeOnTimeout(delay, action, ctx));
        return unit;
    }
}
