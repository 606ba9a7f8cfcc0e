/*
 * Function reference to UpdateJob's onAwaitInternalProcessResFunc, shared through INSTANCE.
 * Invoking it returns the third argument unchanged, unless that argument is a Failure, whose
 * stored throwable is rethrown.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class OnAwaitProcessResultReference extends FunctionReferenceBase implements TriFunction {

    public static final OnAwaitProcessResultReference INSTANCE = new OnAwaitProcessResultReference(3, UpdateJob.class, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public OnAwaitProcessResultReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UpdateJob updateJob = (UpdateJob) obj;
        if (obj3 instanceof Failure) {
            // sneakyThrow always throws itself; the outer throw only lets the method end without a
            // return statement under Java's flow rules.
            throw sneakyThrow(((Failure) obj3).throwable);
        }
        return obj3;
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
