package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/**
 * Base of the suspend lambdas written in Java and Kotlin, as Kotlin's SuspendLambda is: a
 * continuation frame (a Continuation) and a suspend function of the given arity. A subclass's
 * invoke(receiver, completion) builds a fresh frame with create(completion, receiver) and runs it
 * with invokeSuspend; CoroutineLauncher starts one on kotlinx.coroutines with the receiver and
 * completion under the app's types (ScopeAdapter, ContinuationAdapter).
 */
public abstract class SuspendLambdaBase extends Continuation implements FunctionBase<Object>, SuspendFunction {
    private final int arity;

    public SuspendLambdaBase(int arity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public SuspendLambdaBase(int arity) {
        this(arity, null);
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        return completion == null ? Reflection.renderLambdaToString(this) : super.toString();
    }

    /** Builds the frame that runs this lambda for receiver and resumes completion when done. */
    public Continuation2 create(Continuation2 completion, Object receiver) {
        return createCoroutine(completion, receiver);
    }

    /** create for a completion that is itself a compiled frame, as ThemeItemsLoader names it: the same frame. */
    public Continuation create(Continuation completion, Object receiver) {
        return (Continuation) create((Continuation2) completion, receiver);
    }

    /** create under the other name that subclasses give it. */
    public Continuation2 createCoroutine(Continuation2 completion, Object receiver) {
        throw new UnsupportedOperationException("create(Continuation2, Object) has not been overridden");
    }

    /** The step (see Continuation.invokeSuspend); a lambda's step throws no checked exception. */
    @Override
    public Object invokeSuspend(Object result) {
        return resume(result);
    }

    /**
     * The last name of the step (see Continuation.invokeSuspend); a one-parameter lambda that
     * names neither, and writes its call with the completion as create(completion), runs that.
     */
    @Override
    public Object invoke(Object argument) {
        return create(argument);
    }

    /** A one-parameter lambda's call with its completion: a fresh frame run to its first suspension. */
    public Object create(Object completion) {
        throw new UnsupportedOperationException(getClass().getName() + " names no step");
    }

    /** A failure as compiled frames receive it in invokeSuspend: Kotlin's Result.Failure. */
    static Object failureOf(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** A kotlinx.coroutines scope seen as the app's scope types. */
    public static final class ScopeAdapter
            implements CoroutineScope, CoroutineScope2, TaskScope, LaunchScope, AppScope {
        public final kotlinx.coroutines.CoroutineScope scope;

        ScopeAdapter(kotlinx.coroutines.CoroutineScope scope) {
            this.scope = scope;
        }

        /** Wraps a kotlinx.coroutines scope that isn't one of the app's; any other value stays. */
        public static Object of(Object receiver) {
            if (receiver instanceof kotlinx.coroutines.CoroutineScope && !(receiver instanceof TaskScope)) {
                return new ScopeAdapter((kotlinx.coroutines.CoroutineScope) receiver);
            }
            return receiver;
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return scope.getCoroutineContext();
        }

        @Override
        public CoroutineContext getContext() {
            return scope.getCoroutineContext();
        }
    }

    /**
     * A Kotlin continuation seen as a Continuation2; resuming it resumes the
     * one it wraps.
     */
    public static final class ContinuationAdapter implements Continuation2 {
        public final kotlin.coroutines.Continuation delegate;

        ContinuationAdapter(kotlin.coroutines.Continuation delegate) {
            this.delegate = delegate;
        }

        public static Continuation2 of(kotlin.coroutines.Continuation continuation) {
            if (continuation == null || continuation instanceof Continuation2) {
                return (Continuation2) continuation;
            }
            return new ContinuationAdapter(continuation);
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
