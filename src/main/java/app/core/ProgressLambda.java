package app.core;

/** A progress read when it is drawn, chosen by kind: kind 5, the progress that an animation's ScrollAnimator shows now. */
public final class ProgressLambda implements Fn0 {
    public final int kind;
    public final Object source;

    public ProgressLambda(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        return ((ScrollAnimator) source).getValue();
    }
}
