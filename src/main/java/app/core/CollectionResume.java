/*
 * Holds the suspended state of an item-building call on BulkIconEditor: the label, the resumed
 * value and the key set and item list kept across suspension.
 */
package app.core;

import java.util.List;
import java.util.Set;

public final class CollectionResume extends ResolvableSource {

    public final BulkIconEditor owner;

    public int label;
    public Object value;
    public Set keys;
    public List items;

    public CollectionResume(BulkIconEditor owner, ResolvableSource completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        // Stores the resumed value and sets the top bit of label, then re-enters owner.buildItems
        // with this same object, so the callee reads its saved fields from here.
        this.value = value;
        this.label |= 0x80000000;
        return owner.buildItems(this);
    }
}
