package app.core;

import androidx.recyclerview.widget.SortedList;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchase screen's tiles as AndroidX's SortedList, ordered by position: adding a tile that is the same item as
 * one in the list (ListItem.isSameItem, e.g. a FAQ tile by its question) replaces it. Each change goes to the
 * adapter's rows: a shown row that is the same item as a listed tile shows that tile, and listed tiles that no row
 * shows are added after them.
 */
public final class TileList extends SortedList<ListItem> {

    public TileList(AbstractRecyclerAdapter adapter) {
        this(new Rows(adapter));
    }

    private TileList(Rows rows) {
        super(ListItem.class, rows);
        rows.list = this;
    }

    private static final class Rows extends SortedList.Callback<ListItem> {
        final AbstractRecyclerAdapter adapter;
        TileList list;

        Rows(AbstractRecyclerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int compare(ListItem first, ListItem second) {
            return Integer.compare(first.position, second.position);
        }

        @Override
        public boolean areItemsTheSame(ListItem first, ListItem second) {
            return first.isSameItem(second);
        }

        @Override
        public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            return oldItem.isSameContent(newItem);
        }

        @Override
        public void onChanged(int position, int count) {
            show();
        }

        @Override
        public void onInserted(int position, int count) {
            show();
        }

        @Override
        public void onRemoved(int position, int count) {
            show();
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            show();
        }

        /** Submits the adapter's rows with the listed tiles in place of the same items. */
        private void show() {
            List<Object> rows = new ArrayList<>(adapter.items);
            for (int i = 0; i < list.size(); i++) {
                ListItem tile = list.get(i);
                int at = -1;
                for (int r = 0; r < rows.size() && at < 0; r++) {
                    if (rows.get(r) instanceof ListItem && ((ListItem) rows.get(r)).isSameItem(tile)) at = r;
                }
                if (at >= 0) rows.set(at, tile); else rows.add(tile);
            }
            adapter.differ.submitList(rows);
        }
    }
}
