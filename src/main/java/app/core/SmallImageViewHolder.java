/*
 * Sheet that lists dialog items in a RecyclerView and can show an icon above them. The constructor
 * builds a DialogSheetAdapter over the state's items, with ActionLambda 15 and ItemCallback 1 as
 * its handlers. If it finds a SelectableItem not flagged noListener, it switches to one column and
 * launches a SelectionLoader coroutine. onRecycle sets three columns again and redraws the
 * selected rows. clearSelections resets the items that are flagged noListener.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;

import java.util.Iterator;
import java.util.List;

public final class SmallImageViewHolder extends RecyclerSheet {

    public static final SmallImageViewHolderCompanion Companion = new SmallImageViewHolderCompanion();
    /**
     * SHORT_DELAY and LONG_DELAY hold 150 ms and 400 ms in the encoding returned by
     * ListFactory.duration.
     */
    public static final long SHORT_DELAY;
    public static final long LONG_DELAY;
    public boolean consumed;
    /** Set once the sheet's item list was confirmed (ActionLambda 15); later lists are ignored. */
    public boolean confirmed;
    public final DialogSheetAdapter adapter;
    public final DialogState state;
    /**
     * Holds ItemCallback 0, separate from ItemCallback 1, which is given to the adapter.
     */
    public final CallbackHolder callbackHolder;

    static {
        // reads a static field so that its class is initialized first
        int i = DurationSupport.classInit;
        SHORT_DELAY = ListFactory.duration(150, TimeUnitKind.MILLISECONDS);
        LONG_DELAY = ListFactory.duration(400, TimeUnitKind.MILLISECONDS);
    }

    public SmallImageViewHolder(BaseActivity scope, MutableDialogOutput output, ItemSpec spec, DialogState state) {
        super(scope, output, spec.title, state.message, state.listener, 32);
        this.state = state;
        this.callbackHolder = new CallbackHolder(new ItemCallback(this, 0));
        ActionLambda lambda = new ActionLambda(15, this);
        ItemCallback itemCallback = new ItemCallback(this, 1);
        DialogSheetAdapter adapter = new DialogSheetAdapter(state.items, lambda, itemCallback, this, this.coroutineScope, spec.target, this.haptics);
        this.adapter = adapter;
        ImageView imageView = this.sheetRoot.findViewById(R.id.small_image_view);
        // An iconRes of 0 means no icon, and the image view is then set to GONE so it takes no
        // space.
        Drawable drawable = state.iconRes != 0 ? context.getDrawable(state.iconRes) : null;
        boolean z = drawable != null;
        imageView.setVisibility(z ? View.VISIBLE : View.GONE);
        if (z) {
            // Clearing the tint list shows the drawable in its own colours; when tintIcon is set,
            // the view keeps whatever tint it already has.
            if (!state.tintIcon) {
                imageView.setImageTintList(null);
            }
            imageView.setImageDrawable(drawable);
        }
        this.recyclerView.setAdapter(adapter);
        List<ComparableItem> items = state.items;
        // An empty list skips the scan, so the sheet stays in its default layout without selection
        // mode.
        if (items == null || !items.isEmpty()) {
            Iterator<ComparableItem> it = items.iterator();
            while (it.hasNext()) {
                ComparableItem comparableItem = it.next();
                // Only the first SelectableItem without noListener has an effect: it turns on
                // selection mode, and the break makes sure the loader is launched once.
                if (comparableItem instanceof SelectableItem) {
                    if (!((SelectableItem) comparableItem).noListener) {
                        this.selectionEnabled = true;
                        adapter.columnCount = 1;
                        CoroutineLauncher.launch(this.coroutineScope, null, 0, new SelectionLoader(this, null, 0), 3);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final void onRecycle() {
        super.onRecycle();
        DialogSheetAdapter adapter = this.adapter;
        // Sets three columns, where the constructor uses one column in selection mode.
        adapter.columnCount = 3;
        ItemList itemList = adapter.items;
        int i = 0;
        int index = 0;
        // The counter i runs from 0 alongside index and turns negative only if it overflows int,
        // and that case raises throwIndexOverflow.
        while (index < itemList.size()) {
            // bounds check of the list's iterator
            if (index < itemList.size()) {
                Object o = itemList.get(index);
                index++;
                int next = i + 1;
                if (i < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                // Selected items are redrawn at their counted position.
                if (((ComparableItem) o).selected) {
                    // A row is redrawn only when its item is marked selected, at its position in
                    // the list.
                    adapter.notifyItemChanged(i);
                }
                i = next;
                continue;
            }
            IterationErrors.noSuchElement();
            break;
        }
    }

    @Override
    public final boolean isActive() {
        return this.state.active;
    }

    /**
     * Resets every SelectableItem flagged noListener: drops its icon, clears the flag and redraws
     * its row.
     */
    public final void clearSelections() {
        DialogSheetAdapter dialogSheetAdapter = this.adapter;
        // The counter i tracks each item's position in the adapter, so the row that gets redrawn
        // matches the item that was reset.
        Iterator it = dialogSheetAdapter.items.iterator();
        int i = 0;
        while (true) {
            Iterator lookup = it;
            if (!lookup.hasNext()) {
                return;
            }
            Object n = lookup.next();
            int i2 = i + 1;
            if (i < 0) {
                break;
            }
            ComparableItem comparableItem = (ComparableItem) n;
            if (comparableItem instanceof SelectableItem) {
                SelectableItem selectableItem = (SelectableItem) comparableItem;
                if (selectableItem.noListener) {
                    selectableItem.icon = null;
                    selectableItem.noListener = false;
                    // The notify comes after the icon and flag are cleared, so the rebound row
                    // shows the reset item.
                    dialogSheetAdapter.notifyItemChanged(i);
                }
            }
            i = i2;
        }
        // Reached only when the position counter overflows int, and the throw null after it is
        // never reached.
        ListFactory.throwIndexOverflow();
        throw null;
    }
}
