package app.core;

import java.util.Objects;

/**
 * A pair of two values. Its callers name the slots by role: the first is also flag and previous,
 * the second also key, value and next (an onboarding flag bit and its message key, a package and
 * its weight, the weather points around a time).
 */
public final class FlagEntry {
    public final Object first;
    public final Object second;
    public final Object flag;
    public final Object previous;
    public final Object key;
    public final Object value;
    public final Object next;

    public FlagEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.flag = first;
        this.previous = first;
        this.key = second;
        this.value = second;
        this.next = second;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FlagEntry)) {
            return false;
        }
        FlagEntry entry = (FlagEntry) other;
        return Objects.equals(first, entry.first) && Objects.equals(second, entry.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
