package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** Set arithmetic that keeps the order of its inputs. */
public final class SetOperations {
    private SetOperations() {
    }

    /** The elements of first, then those of second that first lacks, in their order. */
    public static LinkedHashSet union(Set first, Iterable second) {
        LinkedHashSet result = new LinkedHashSet(first);
        if (second instanceof Collection) {
            result.addAll((Collection) second);
        } else {
            for (Object element : second) {
                result.add(element);
            }
        }
        return result;
    }
}
