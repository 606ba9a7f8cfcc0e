package app.core;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The items of a ViewHolderFactoryBase and what submit puts in their place: the factory's list callback hears the
 * rows inserted, removed, moved and changed, items being the same and unchanged as Prioritized items tell.
 */
public final class SortedItemList extends ArrayList<Object> {
    public final ViewHolderFactoryBase<?> owner;

    public SortedItemList(ViewHolderFactoryBase<?> owner) {
        super(0);
        this.owner = owner;
    }

    /** Puts items in place of the list's items, in their order, and tells the owner's callback what changed. */
    public void submit(Collection<?> items) {
        final List<Object> previous = new ArrayList<>(this);
        final List<Object> next = new ArrayList<>(items);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return previous.size();
            }

            @Override
            public int getNewListSize() {
                return next.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                Object before = previous.get(oldPosition);
                Object after = next.get(newPosition);
                return before instanceof Prioritized ? ((Prioritized) before).isSameItem(after) : before.equals(after);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                Object before = previous.get(oldPosition);
                Object after = next.get(newPosition);
                return before instanceof Prioritized ? ((Prioritized) before).sameContentAs(after) : before.equals(after);
            }
        });
        clear();
        addAll(next);
        if (owner.callback != null) {
            diff.dispatchUpdatesTo(owner.callback);
        }
    }
}
