package app.core;

/** One movement of a drag: the kind of sample and how far the finger moved. */
public final class MotionSample {
    public final int kind;
    public final float delta;

    public MotionSample(int kind, float delta) {
        this.kind = kind;
        this.delta = delta;
    }
}
