package app.core;

public final class ReactiveLambda implements ComposeCache {
    public final ValueCallback callback;
    public final boolean force;
    public final StateKey key;

    public ReactiveLambda(StateKey key, boolean z, ValueCallback action) {
        this.key = key;
        this.force = z;
        this.callback = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UiModifier result;
        ComposerAdapter scopeContext2 = (ComposerAdapter) obj2;
        ((Number) obj3).intValue();
        scopeContext2.startGroup(-1525724089);
        // The InteractionEmitter is created only when the slot holds EMPTY, so later invocations reuse
        // the stored instance. The third argument is converted but not used.
        Object remembered = scopeContext2.getRemembered();
        if (remembered == EmptyValue.EMPTY) {
            remembered = new InteractionEmitter();
            scopeContext2.setRemembered(remembered);
        }
        InteractionEmitter data = (InteractionEmitter) remembered;
        DefaultEntry defaults = Defaults.DEFAULT;
        // A null key uses the shared NoKeyHolder instance instead of building a KeyedHolder.
        UiModifier create = this.key == null ? NoKeyHolder.INSTANCE : new KeyedHolder(data, this.key);
        result = create.apply(new LoadTask(data, null, this.force, this.callback));
        scopeContext2.endGroup(false);
        return result;
    }
}
