package app.core;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Predefined further at-a-glance styles that a theme names by value, the style's uuid (stored as
 * at_a_glance_style_uuid). Each uuid is made from the constant's qualified name, so it never changes.
 */
public enum ThemeMetaKeys {
    KEY_1,
    KEY_2,
    KEY_3,
    KEY_4,
    KEY_5;

    public final String value =
            UUID.nameUUIDFromBytes(("ThemeMetaKeys." + name()).getBytes(StandardCharsets.UTF_8)).toString();
}
