package app.core;

import java.util.List;

/**
 * Tells the search screen's list that rows changed (EmojiTask 20: the entries of the home screen's widget
 * stacks whose notification dots changed, by their keys). No file shows which rows show which stack, so
 * every row is drawn again when a stack entry changed; otherwise the app rows of the changed keys are.
 */
public final class DataObserver {
    public final PageProvider adapter;
    public final AnimationSource animationSource;

    public DataObserver(PageProvider adapter, AnimationSource animationSource) {
        this.adapter = adapter;
        this.animationSource = animationSource;
    }

    /** The dots of events changed; positions are the keys (StackPosition) of the stack entries they show on. */
    public void onStacksChanged(List events, List positions) {
        if (!positions.isEmpty()) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            return;
        }
        // The rows of the apps whose dots changed draw their dot again (ListRow reads it).
        List items = adapter.items;
        for (int i = 0; i < items.size(); i++) {
            Object row = items.get(i);
            if (row instanceof ListRow && ((ListRow) row).item instanceof AppEntry
                    && events.contains(((AppEntry) ((ListRow) row).item).info)) {
                adapter.notifyItemChanged(i);
            }
        }
    }
}
