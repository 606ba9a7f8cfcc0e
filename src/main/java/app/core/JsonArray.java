package app.core;

import java.util.Iterator;
import java.util.List;

/** A JSON array: its elements in order (ValueConverter 21 reads a list of tags from one). */
public final class JsonArray extends JsonElementValue implements Iterable<JsonElementValue> {
    public final List<JsonElementValue> content;

    public JsonArray(List<JsonElementValue> content) {
        this.content = content;
    }

    @Override
    public Iterator<JsonElementValue> iterator() {
        return content.iterator();
    }
}
