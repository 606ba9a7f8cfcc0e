/*
 * Holds one reflected field's name, its Field, the adapter for its value and two flags. The
 * serialized flag comes from the constructor's last argument, not from the serialize argument.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;

public final class BoundField {
    public final String name;
    public final boolean primitive;
    public final boolean serialized;
    public final Field field;
    public final AbstractProcessor typeAdapter;

    public BoundField(String name, boolean serialize, boolean primitive, Field field, boolean isStatic, AbstractProcessor typeAdapter, FieldAccessor fieldAccessor, TypeToken typeToken, boolean serialized) {
        this.field = field;
        this.typeAdapter = typeAdapter;
        this.serialized = serialized;
        this.name = name;
        this.primitive = primitive;
    }
}
