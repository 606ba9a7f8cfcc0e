/*
 * Base for items ordered by an integer priority, where lower values sort first.
 */
package app.core;

public abstract class PriorityItem implements Prioritized {
    public final int priority;

    public PriorityItem(int priority) {
        this.priority = priority;
    }

    @Override
    public final int compareTo(Object obj) {
        // The other object must be a PriorityItem, or a ClassCastException is thrown.
        return this.priority - ((PriorityItem) obj).priority;
    }
}
