package app.core;

import java.util.Set;

/** Which settings an export takes: the preference keys, or all of them when keys is null. */
public final class ExportOptions {
    public final Set<String> keys;

    public ExportOptions(Set<String> keys) {
        this.keys = keys;
    }
}
