package app.core;

import java.io.IOException;

/**
 * Where an object encoder writes the fields of one value (JsonEncoderContext writes them as JSON).
 * add and addValue are the names some encoders use for addField and addLongField.
 */
public interface ObjectEncoderContext {
    ObjectEncoderContext addField(FieldDescriptor field, Object value) throws IOException;

    ObjectEncoderContext addIntField(FieldDescriptor field, int value) throws IOException;

    ObjectEncoderContext addLongField(FieldDescriptor field, long value) throws IOException;

    ObjectEncoderContext addDoubleField(FieldDescriptor field, double value) throws IOException;

    ObjectEncoderContext addBooleanField(FieldDescriptor field, boolean value) throws IOException;

    default ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        return addField(field, value);
    }

    default ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        return addLongField(field, value);
    }

    default ObjectEncoderContext addValue(FieldDescriptor field, Object value) throws IOException {
        return addField(field, value);
    }
}
