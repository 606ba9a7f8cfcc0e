/*
 * Copies the alpha and visible fields into a RowColumnParentData, reusing the input object when it
 * already has that type.
 */
package app.core;

public final class AlphaVisibilityEvaluator extends AnimationEvaluator implements Evaluator {
    public float alpha;
    public boolean visible;

    @Override
    public final Object evaluate(Object obj) {
        RowColumnParentData input = (RowColumnParentData) (obj instanceof RowColumnParentData ? obj : null);
        // Null or any other type gets a fresh instance, and its defaults are overwritten right
        // after.
        if (input == null) {
            input = new RowColumnParentData();
            input.weight = 0.0f;
            input.fill = true;
        }

        input.weight = alpha;
        input.fill = visible;
        return input;
    }
}
