package app.core;

/** A switch tile's listener that keeps the switch's state in a flag (the privacy settings sheet's two switches). */
public final class FlagToggle implements SuspendFunction3 {
    public final ActiveFlag flag;
    public final int kind;

    public FlagToggle(ActiveFlag flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object holder, Object view, Object checked) {
        flag.value = Boolean.TRUE.equals(checked);
        return Unit.INSTANCE;
    }
}
