package app.core;

import java.util.List;

/**
 * The base of the analytics library's protocol buffer messages (the lite runtime's message base):
 * a message's encoded size comes from its schema, and repeated fields are filled with addAll.
 */
public abstract class FieldInfo {

    /** The number of bytes this message encodes to under schema. */
    public int getSerializedSize(MessageSchema2 schema) {
        return schema.getSerializedSize(this);
    }

    /** Adds every value to list in order; a null value fails, naming its index, as the runtime's addAll does. */
    public static void addAll(Iterable values, List list) {
        int index = 0;
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + index + " is null.");
            }
            list.add(value);
            index++;
        }
    }
}
