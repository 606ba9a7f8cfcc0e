package app.core;

/**
 * A modifier node that bounds the size of its content: the least and greatest width and height
 * (NaN: no bound on that side), and whether the incoming constraints still apply. SizeModifier
 * creates and updates it.
 */
public final class SizeNode extends AnimationEvaluator {
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    public boolean enforceIncoming;
}
