package dralalio.launcher.ataglance;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Predefined overlapping clock at-a-glance styles that a theme names by value, the style's uuid (stored as
 * at_a_glance_style_uuid). Each uuid is made from the constant's qualified name, so it never changes.
 */
public enum OverlapClockStyles {
    VARIANT_1,
    VARIANT_2,
    VARIANT_3,
    VARIANT_4,
    VARIANT_5,
    VARIANT_6,
    VARIANT_7;

    public final String value =
            UUID.nameUUIDFromBytes(("OverlapClockStyles." + name()).getBytes(StandardCharsets.UTF_8)).toString();
}
