package app.core;

/**
 * The haptic effect of picking a line thickness in the Anycons style sheet (StateDispatchAction 1, 3 and 5; kind 8
 * material, 6 outline, 7 outline chroma): the click that the other options play (DatabaseTask 10-12), stronger for a
 * bolder line.
 */
public final class ValueTask implements ActionFunction {
    public final int kind;
    public final Enum<?> thickness;

    public ValueTask(int kind, Enum<?> thickness) {
        this.kind = kind;
        this.thickness = thickness;
    }

    @Override
    public Object invoke(Object arg) {
        Animatable animatable = (Animatable) arg;
        AnimationDefaults.Companion.getClass();
        animatable.animate(thickness.ordinal() == 0 ? 0.33F : 0.66F, 1, 10);
        return Unit.INSTANCE;
    }
}
