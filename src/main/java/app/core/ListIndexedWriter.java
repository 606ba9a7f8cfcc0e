/*
 * Copies a list into a visitor from an offset: reader slot 0 holds the offset, slot 1 the list,
 * and each element goes to both setElement and putAt.
 */
package app.core;

import java.util.List;

public final class ListIndexedWriter extends NavigationBinding {
    public static final ListIndexedWriter INSTANCE = new ListIndexedWriter(0, 2, 1);

    @Override
    public final void bind(ValueReader valueReader, Visitor visitor, BindingMeta bindingMeta, SyncContext syncContext, GroupSource groupSource) {
        int offset = ((OffsetHolder) valueReader.get(0)).offset;
        List list = (List) valueReader.get(1);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object obj = list.get(i);
            // Example: offset 3 and list [a, b] write a at index 3 and b at index 4.
            int index = offset + i;
            visitor.setElement(index, obj);
            visitor.putAt(index, obj);
        }
    }

    public ListIndexedWriter(int first, int second, int third) {
        super(first, second, third);
    }
}
