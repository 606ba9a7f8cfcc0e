/*
 * Float transform that returns its input unchanged, so 0.3f gives 0.3f.
 */
package app.core;

public final class IdentityEasing implements FloatTransform {
    @Override
    public final float transform(float value) {
        return value;
    }
}
