package app.core;

import kotlinx.serialization.descriptors.StructureKind;

/** Serial kinds that encoders compare against. */
public final class KindConstants {
    public static final StructureKind classKind = StructureKind.CLASS.INSTANCE;

    private KindConstants() {
    }
}
