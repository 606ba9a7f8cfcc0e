package app.core;

/**
 * One received item's own task (SuspendTask's channel loop launches one per item, kind 1): it hands the item to the
 * handler; the two callbacks are the loop's, kept with it.
 */
public final class ItemTask implements SuspendFunction {
    public final Object item;
    public final ItemHandler handler;
    public final ItemCallback first;
    public final ItemCallback second;
    public final int kind;

    public ItemTask(Object item, ItemHandler handler, ItemCallback first, ItemCallback second, kotlin.coroutines.Continuation completion, int kind) {
        this.item = item;
        this.handler = handler;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return handler.invoke(item, continuation);
    }
}
