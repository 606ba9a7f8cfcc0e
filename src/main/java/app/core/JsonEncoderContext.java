/*
 * Serializes objects to JSON through an Android JsonWriter that wraps the caller's Writer.
 * encodeValue picks a JSON form by type and recurses through arrays, collections and maps. Other
 * classes go to encoders registered by exact class, to the enum defaults, or to the fallback
 * encoder. Object encoders call back into this same context's add...Field methods, which write
 * name/value pairs into the object that encodeValue has already opened. All output goes to one
 * shared writer, so calls must keep JsonWriter's nesting order.
 */
package app.core;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Writes objects, their fields and plain values as JSON.
 */
public final class JsonEncoderContext implements ObjectEncoderContext, ValueEncoderContext {

    /**
     * Every method writes straight to this writer, so the JSON appears in the order the calls
     * arrive.
     */
    public final JsonWriter writer;

    /** Whether this context may still be written to; checked by {@link #ensureOpen()}. */
    public final boolean open = true;

    /**
     * Object encoders keyed by class. encodeValue looks them up with obj.getClass(), so an encoder
     * registered for a superclass or an interface does not match a subclass instance.
     */
    public final Map objectEncoders;

    /**
     * Value encoders, keyed and looked up the same way and consulted only when no object encoder
     * matched.
     */
    public final Map valueEncoders;

    /**
     * Receives any object that no other branch of encodeValue handles. It writes fields into an
     * object that encodeValue opens and closes around it.
     */
    public final EventExtension fallbackEncoder;

    /**
     * When true, encodeField drops a null member entirely, name included. When false, it writes
     * the name followed by a JSON null.
     */
    public final boolean skipNulls;

    public JsonEncoderContext(
            Writer writer,
            HashMap objectEncoders,
            HashMap valueEncoders,
            FallbackObjectEncoder fallbackEncoder,
            boolean skipNulls) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNulls = skipNulls;
    }

    /**
     * Writes the field name and then the value, so it must be called while an object is open, as
     * it is inside an object encoder's encode call.
     */
    @Override
    public ObjectEncoderContext addBooleanField(
            final FieldDescriptor field,
            final boolean value) throws IOException {
        ensureOpen();
        writer.name(field.name);
        ensureOpen();
        writer.value(value);
        return this;
    }

    /**
     * Checks in this order: null, Number, arrays, Collection, Map, registered object encoder,
     * registered value encoder, Enum, and finally the fallback. Numbers, collections and maps
     * match first, so registering an encoder for such a type has no effect. A registered encoder
     * does take precedence over the default enum handling.
     */
    public final JsonEncoderContext encodeValue(Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return this;
        }

        if (obj instanceof Number) {
            writer.value((Number) obj);
            return this;
        }

        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] value = (byte[]) obj;
                ensureOpen();
                // A byte array becomes one Base64 string without line breaks instead of an array
                // of numbers; for example, {1, 2, 3} is written as "AQID".
                writer.value(Base64.encodeToString(value, 2 /* Base64.NO_WRAP */));
            } else {
                writer.beginArray();
                if (obj instanceof int[]) {
                    int[] intArr = (int[]) obj;
                    for (int i : intArr) {
                        writer.value(i);
                    }
                } else if (obj instanceof long[]) {
                    long[] longArr = (long[]) obj;
                    for (long element : longArr) {
                        ensureOpen();
                        writer.value(element);
                    }
                } else if (obj instanceof double[]) {
                    double[] doubles = (double[]) obj;
                    for (double d : doubles) {
                        writer.value(d);
                    }
                } else if (obj instanceof boolean[]) {
                    boolean[] booleans = (boolean[]) obj;
                    for (boolean bool : booleans) {
                        writer.value(bool);
                    }
                } else if (obj instanceof Number[]) {
                    Number[] nums = (Number[]) obj;
                    for (Number num : nums) {
                        // Boxed elements recurse, so a null element is written as a JSON null.
                        encodeValue(num);
                    }
                } else {
                    // Any other object array is cast to Object[] and each element recurses, so
                    // nested arrays and objects nest in the output.
                    Object[] array = (Object[]) obj;
                    for (Object object : array) {
                        encodeValue(object);
                    }
                }
                writer.endArray();
            }
            return this;
        }

        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            writer.beginArray();
            for (Object element : collection) {
                encodeValue(element);
            }
            writer.endArray();
            return this;
        }

        if (obj instanceof Map) {
            Map map = (Map) obj;
            writer.beginObject();
            // Entries go through encodeField, so the null policy applies to map values: with
            // skipNulls true, a map of a to 1 and b to null is written as {"a":1}.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    encodeField((String) key, entry.getValue());
                } catch (ClassCastException e) {
                    throw new EncodingException(
                            String.format(
                                    "Only String keys are currently supported in maps, got %s of type %s instead.",
                                    key, key.getClass()),
                            e);
                }
            }
            writer.endObject();
            return this;
        }

        final Class<?> clazz = obj.getClass();
        EventExtension objectEncoder = (EventExtension)
                objectEncoders.get(clazz);
        if (objectEncoder != null) {
            // The object encoder only adds fields, so the braces are written here around its
            // output.
            writer.beginObject();
            objectEncoder.encode(obj, this);
            writer.endObject();
            return this;
        }

        Encoder2 valueEncoder = (ValueEncoder)
                valueEncoders.get(clazz);
        if (valueEncoder != null) {
            // A value encoder writes one bare value through the addBoolean/addString style
            // methods, with no surrounding braces.
            valueEncoder.encode(obj, this);
            return this;
        }

        if (obj instanceof Enum) {
            // Enums that implement IntEnum are written as their number, and other enums as their
            // constant name.
            if (obj instanceof IntEnum) {
                int number = ((IntEnum) obj).getNumber();
                ensureOpen();
                writer.value(number);
                return this;
            }
            String name = ((Enum) obj).name();
            ensureOpen();
            writer.value(name);
            return this;
        }

        writer.beginObject();
        fallbackEncoder.encode(obj, this);
        writer.endObject();
        return this;
    }

    @Override
    public ValueEncoderContext addBoolean(boolean value) throws IOException {
        ensureOpen();
        writer.value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext addLongField(
            final FieldDescriptor field,
            final long value) throws IOException {
        ensureOpen();
        writer.name(field.name);
        ensureOpen();
        writer.value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext addDoubleField(
            FieldDescriptor field,
            double value) throws IOException {
        ensureOpen();
        writer.name(field.name);
        ensureOpen();
        writer.value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext addField(
            FieldDescriptor field,
            Object value) throws IOException {
        // Delegates to encodeField, so object fields follow the same null policy as map entries.
        return encodeField(field.name, value);
    }

    public final void ensureOpen() {
        if (!open) {
            Preconditions.checkState("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    @Override
    public ObjectEncoderContext addIntField(
            FieldDescriptor field,
            int value) throws IOException {
        ensureOpen();
        writer.name(field.name);
        ensureOpen();
        writer.value(value);
        return this;
    }

    @Override
    public ValueEncoderContext addString(String name) throws IOException {
        ensureOpen();
        writer.value(name);
        return this;
    }

    /**
     * Called for map entries and for addField. The name is written first, and encodeValue then
     * supplies exactly one value, which keeps each name/value pair balanced in the writer.
     */
    public final JsonEncoderContext encodeField(String key, Object object) throws IOException {
        if (skipNulls) {
            if (object == null) {
                return this;
            }
            ensureOpen();
            writer.name(key);
            encodeValue(object);
            return this;
        } else {
            ensureOpen();
            writer.name(key);
            if (object == null) {
                writer.nullValue();
                return this;
            }
            encodeValue(object);
            return this;
        }
    }
}
