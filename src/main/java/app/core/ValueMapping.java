/*
 * Holds parallel id and name arrays with a descriptor. It also keeps an unmodifiable set of the
 * names in first-seen order, with duplicates collapsed.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ValueMapping {
    public final NamedSetProcessor descriptor;
    public final int[] ids;
    public final String[] names;
    public final Set nameSet;

    public ValueMapping(NamedSetProcessor namedSetProcessor, int[] ids, String[] names) {
        this.descriptor = namedSetProcessor;
        this.ids = ids;
        this.names = names;
        // The two arrays must have equal lengths. Otherwise Preconditions.check is called, and the
        // following throw null stops construction from completing.
        if (ids.length != names.length) {
            Preconditions.check("Check failed.");
            throw null;
        } else if (names.length == 0) {
            // Empty names share the CredentialDefaults.EMPTY set instead of allocating one.
            this.nameSet = CredentialDefaults.EMPTY;
        } else {
            // Every given name goes into nameSet.
            this.nameSet = Collections.unmodifiableSet(new LinkedHashSet<String>(Arrays.asList(names)));
        }
    }
}
