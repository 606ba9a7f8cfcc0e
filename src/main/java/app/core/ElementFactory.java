package app.core;

import kotlinx.serialization.json.JsonPrimitive;

/**
 * Supplies the descriptor of one element of a serial descriptor that is built lazily; the id chosen at
 * construction selects which (29: JsonPrimitive, as the JsonElement descriptor registers it).
 */
public final class ElementFactory implements Definition {
    public final int id;

    public ElementFactory(int id) {
        this.id = id;
    }

    @Override
    public Object create() {
        switch (id) {
            case 29:
                return JsonPrimitive.Companion.serializer().getDescriptor();
            default:
                throw new IllegalArgumentException("No element of id " + id);
        }
    }
}
