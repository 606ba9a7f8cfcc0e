package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Dark or light theme; modes lists them by ordinal (the theme preview's view types). */
public enum ThemeMode {
    DARK, LIGHT;

    public static final List<ThemeMode> modes = Collections.unmodifiableList(Arrays.asList(values()));
}
