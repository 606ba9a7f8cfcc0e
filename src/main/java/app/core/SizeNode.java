package app.core;

/**
 * The modifier node that SizeModifier makes and updates: the bounds a layout gets (NaN for a bound not given)
 * and whether the incoming bounds are enforced.
 */
public final class SizeNode extends AnimationEvaluator {
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    public boolean enforceIncoming;
}
