package app.core;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.StructureKind;

/** The serial kinds that descriptors are built with. */
public final class DescriptorKinds {
    public static final PrimitiveKind INT = PrimitiveKind.INT.INSTANCE;
    public static final StructureKind CLASS = StructureKind.CLASS.INSTANCE;

    private DescriptorKinds() {
    }
}
