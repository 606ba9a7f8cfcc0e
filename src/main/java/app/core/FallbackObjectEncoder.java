package app.core;

import com.google.firebase.encoders.EncodingException;

/** The object encoder used for a value of a class that no encoder is registered for: it refuses the value. */
public final class FallbackObjectEncoder implements EventExtension {
    @Override
    public void encode(Object value, Object context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
