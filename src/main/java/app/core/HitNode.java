package app.core;

/** A modifier node that takes pointer input within its size (packed as an IntSize is: width high, height low). */
public abstract class HitNode extends AnimationEvaluator {
    public long size;
}
