/*
 * Base for ordinal-carrying constants: it stores a fixed ordinal, and its toString returns the
 * name that EnumNames.nameOf gives for this instance.
 */
package app.core;

import java.io.Serializable;

public abstract class OrdinalBase implements Ordinal, Serializable {
    public final int ordinal;

    public OrdinalBase(int ordinal) {

        this.ordinal = ordinal;
    }

    @Override
    public final int getOrdinal() {
        return this.ordinal;
    }

    @Override
    public final String toString() {
        ClassLookup.instance.getClass();

        return EnumNames.nameOf(this);
    }
}
