package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The icon shapes offered for icon packs; id is stored with the setting, tileValue picks the tile. */
public enum IconCallback {
    CIRCLE, SQUIRCLE, ROUNDED_SQUARE;

    public static final List<IconCallback> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
    public static final IconCallback DEFAULT = CIRCLE;

    public final Integer id = ordinal();
    public final Integer tileValue = ordinal();
}
