/*
 * Holds kotlinx.serialization's float primitive kind as one shared static constant.
 */
package app.core;

import kotlinx.serialization.descriptors.PrimitiveKind;

/** The FLOAT primitive kind. */
public final class FloatKind {
    public static final PrimitiveKind INSTANCE = PrimitiveKind.FLOAT.INSTANCE;

    private FloatKind() {
    }
}
