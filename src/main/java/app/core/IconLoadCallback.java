package app.core;

/**
 * What a row runs once its icon is shown (IconLabelHolder.loadIcon), by kind, over the item and its holder.
 * Kind 4 (ToastItem): no file shows a follow-up, so it does nothing (a guess).
 */
public final class IconLoadCallback implements SuspendFunction {
    public final Object item;
    public final Object holder;
    public final int kind;

    public IconLoadCallback(Object item, Object holder, Object completion, int kind) {
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
