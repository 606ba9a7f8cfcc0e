/*
 * Singleton filter for the "system" category: it reports that one category, is not searchable, and
 * treats every SystemPackFilter as equal, with a fixed hash and the text "System".
 */
package app.core;

import java.util.List;

public final class SystemPackFilter extends FontSpec {
    public static final SystemPackFilter _instance = new SystemPackFilter();
    public static final List systemCategories = ListUtils.listOf(new String[]{"system"});

    @Override
    public final List getSystemCategories() {
        return systemCategories;
    }

    @Override
    public final boolean isSearchable() {
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SystemPackFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash fits because all instances compare equal.
        return -1253941072;
    }

    @Override
    public final String toString() {
        return "System";
    }
}
