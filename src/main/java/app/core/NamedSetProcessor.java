/*
 * Pairs a stored names array with an abstract operation that subclasses apply to a Set.
 */
package app.core;

import java.util.Set;

public abstract class NamedSetProcessor {
    public final String[] names;

    public abstract void process(Set set);

    public NamedSetProcessor(String[] strArr) {
        this.names = strArr;
    }
}
