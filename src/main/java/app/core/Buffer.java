package app.core;

/**
 * The bytes that a sink is handed to write (CachedResult.write). No caller in the build reads a member of it yet.
 * Under the same name, a list whose adds and removes wait until flush (TaskDispatcher kind 2 edits the
 * options list this way): elements[0, size) is the list as last flushed.
 */
public class Buffer {
    public Object[] elements = new Object[0];
    public int size;
    private final java.util.ArrayList<Object[]> changes = new java.util.ArrayList<>();

    public void add(Object element) {
        changes.add(new Object[] {Boolean.TRUE, element});
    }

    public void remove(Object element) {
        changes.add(new Object[] {Boolean.FALSE, element});
    }

    /** Applies the waiting adds and removes in order. */
    public void flush() {
        java.util.ArrayList<Object> list = new java.util.ArrayList<>(java.util.Arrays.asList(elements).subList(0, size));
        for (Object[] change : changes) {
            if ((Boolean) change[0]) {
                list.add(change[1]);
            } else {
                list.remove(change[1]);
            }
        }
        changes.clear();
        elements = list.toArray();
        size = list.size();
    }

    /** The index of value in elements[from, to), or -1; mask is the caller's defaults mask. */
    public int indexOf(Object value, Object[] elements, int from, int to, int mask) {
        for (int i = from; i < to; i++) {
            if (java.util.Objects.equals(value, elements[i])) {
                return i;
            }
        }
        return -1;
    }

    public void removeAt(int index) {
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        elements[--size] = null;
    }
}
