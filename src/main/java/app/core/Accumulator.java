package app.core;

import java.util.EnumSet;

/**
 * The set that a stream's enum values are collected into before it is made immutable (BiConsumerDispatcher 1: Guava's
 * toImmutableEnumSet accumulator, which Guava keeps private): the first value fixes the enum type.
 */
public final class Accumulator {
    public EnumSet set;

    public void add(Object value) {
        if (set == null) {
            set = EnumSet.of((Enum) value);
        } else {
            set.add(value);
        }
    }
}
