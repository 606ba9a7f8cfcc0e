package app.core;

/**
 * The cases of DurationFormatter's format width by the width's ordinal (widths are held as their
 * ordinal plus one): width 3 is the short format (1), width 1 the long one (2); width 2 has no case.
 */
public final class WidthMappings {
    public static final int[] byOrdinal = {2, 0, 1};

    private WidthMappings() {
    }
}
