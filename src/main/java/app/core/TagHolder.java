package app.core;

import org.koin.core.qualifier.Qualifier;

/** A named qualifier of the DI container (Koin's StringQualifier): a binding filed under a name. */
public class TagHolder implements Qualifier {
    public final String name;

    public TagHolder(String name) {
        this.name = name;
    }

    @Override
    public String getValue() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TagHolder && name.equals(((TagHolder) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
