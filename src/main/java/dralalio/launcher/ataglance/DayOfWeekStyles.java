package dralalio.launcher.ataglance;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Predefined day-of-week at-a-glance styles that a theme names by value, the style's uuid (stored as
 * at_a_glance_style_uuid). Each uuid is made from the constant's qualified name, so it never changes.
 */
public enum DayOfWeekStyles {
    VARIANT_1,
    VARIANT_2,
    VARIANT_3;

    public final String value =
            UUID.nameUUIDFromBytes(("DayOfWeekStyles." + name()).getBytes(StandardCharsets.UTF_8)).toString();
}
