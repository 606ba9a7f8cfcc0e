package app.core;

import java.util.HashSet;

/** The names {@link NameRegistry} has seen. */
public final class SeenNames {
    public static final HashSet<String> names = new HashSet<>();
}
