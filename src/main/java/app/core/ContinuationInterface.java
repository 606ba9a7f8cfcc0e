package app.core;

/**
 * A two-argument function as the Java code sees it, such as a suspend block's
 * invoke(receiver, continuation): Kotlin's Function2, so that a block can be handed to
 * kotlinx.coroutines builders. Implementations name their one method invoke, apply or
 * computeColor; each name calls the one that is implemented. It is the same role as SuspendFunction
 * (the first commit casts such blocks to SuspendFunction: SuspendBlock2, ContentLambda), so it is one.
 */
public interface ContinuationInterface extends SuspendFunction {

    @Override
    default Object invoke(Object first, Object second) {
        return apply(first, second);
    }

    default Object apply(Object first, Object second) {
        return computeColor(first, second);
    }

    default Object computeColor(Object first, Object second) {
        throw new UnsupportedOperationException(getClass().getName() + " implements none of invoke, apply, computeColor");
    }
}
