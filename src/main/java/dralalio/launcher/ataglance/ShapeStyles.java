package dralalio.launcher.ataglance;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Predefined shape at-a-glance styles that a theme names by value, the style's uuid (stored as
 * at_a_glance_style_uuid). Each uuid is made from the constant's qualified name, so it never changes.
 */
public enum ShapeStyles {
    VARIANT_1;

    public final String value =
            UUID.nameUUIDFromBytes(("ShapeStyles." + name()).getBytes(StandardCharsets.UTF_8)).toString();
}
