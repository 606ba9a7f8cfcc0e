/*
 * Passes a delta through the adapter's transform and records which direction the consumed amount
 * went.
 */
package app.core;

public final class FloatMapper implements DeltaConsumer {
    public final PreviewAdapter mapper;

    public FloatMapper(PreviewAdapter mapper) {
        this.mapper = mapper;
    }

    @Override
    public final float apply(float value) {
        // NaN yields zero and leaves both direction states untouched.
        if (Float.isNaN(value)) {
            return 0.0f;
        }
        PreviewAdapter adapter = this.mapper;
        float consumed = ((Number) ((FloatFunction) adapter.transform).invoke(value)).floatValue();
        ((MutableValueState) adapter.forwardState).setValue(consumed > 0.0f);
        ((MutableValueState) adapter.backwardState).setValue(consumed < 0.0f);
        return consumed;
    }
}
