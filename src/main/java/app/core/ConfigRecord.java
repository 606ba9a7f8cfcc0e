package app.core;

import java.util.Set;

/** A set with the nine values of a ConfigSnapshot (b.CaseLambda 11). */
public final class ConfigRecord {
    public final Set<?> set;
    public final ConfigSnapshot values;

    public ConfigRecord(Set<?> set, Object first, Object second, Object third, Object fourth, Object fifth,
            Object sixth, Object seventh, Object eighth, Object ninth) {
        this.set = set;
        this.values = new ConfigSnapshot(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth);
    }
}
