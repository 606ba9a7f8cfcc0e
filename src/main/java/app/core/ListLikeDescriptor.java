package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The descriptor of an array of one element type (a list-kind structure whose elements are named by
 * their index), named after the element type: "kotlin.Char" gives "kotlin.CharArray".
 */
public final class ListLikeDescriptor extends ForwardingSerialDescriptor implements ElementDescriptor {
    private final String serialName;

    public ListLikeDescriptor(KSerializer elementSerializer) {
        super(BuiltinSerializersKt.ListSerializer(elementSerializer).getDescriptor());
        this.serialName = elementSerializer.getDescriptor().getSerialName() + "Array";
    }

    @Override
    public String getSerialName() {
        return serialName;
    }
}
