package app.core;

/** Serializer of an enum by its constants' names, under the enum's serial name. */
public final class NamedEnumSerializer extends EnumSerializer {
    public NamedEnumSerializer(String serialName, Enum[] values) {
        super(serialName, values);
    }
}
