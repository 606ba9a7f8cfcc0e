/*
 * Fixed-capacity buffer of UpdateEvent items with size, empty and full queries.
 */
package app.core;

public interface ItemBuffer {
    void reserve(int itemCount);

    int capacity();

    void clear();

    void addEvent(UpdateEvent event);

    int getCount();

    boolean isEmpty();

    boolean isFull();
}
