/*
 * A size value whose minimum defaults to Float.MAX_VALUE and whose default size is 48 by 48,
 * packed into a long.
 */
package app.core;

public interface SizeSpec {
    float getValue();

    default float getMinimum() {
        return Float.MAX_VALUE;
    }

    default long getDefaultSize() {
        return AppUtils.packFloats(48.0f, 48.0f);
    }
}
