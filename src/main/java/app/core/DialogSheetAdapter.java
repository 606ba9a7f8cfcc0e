/*
 * Adapts a list of sheet rows (choices, content views, buttons and other tile kinds) to a
 * RecyclerView, using layout resource ids as view types. The constructor scans the items once for
 * content views and stores their contentIds. createViewHolder checks the fixed tile, message,
 * button, subheader, divider and slider layouts first, then sends those stored ids to
 * CustomViewHolder. onBindViewHolder fills the created holders by their class and casts the item
 * at the position to the row type that holder expects.
 */
package app.core;

import android.view.View;

import dralalio.launcher.R;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DialogSheetAdapter extends AbstractRecyclerAdapter {
    public final ActionLambda sheetListener;
    public final TileHandler tileHandler;
    public final SmallImageViewHolder sheetTextStyle;
    public final TaskScope tileColorScheme;
    public final ClockSource tileSpacing;
    public final AnimationSource tileClickHandler;
    /**
     * contentIds of the content views found in the item list given to the constructor.
     * createViewHolder treats any of them as a custom view type. This class fills the set only in
     * the constructor.
     */
    public final Set customViewTypes;
    public int columnCount;

    public DialogSheetAdapter(List list, ActionLambda sheetListener, TileHandler tileHandler, SmallImageViewHolder sheetTextStyle, CoroutineJob tileColorScheme, ClockSource tileSpacing, AnimationSource tileClickHandler) {
        super(ComparableItem.class, list);
        this.sheetListener = sheetListener;
        this.tileHandler = tileHandler;
        this.sheetTextStyle = sheetTextStyle;
        this.tileColorScheme = tileColorScheme;
        this.tileSpacing = tileSpacing;
        this.tileClickHandler = tileClickHandler;
        this.columnCount = 3;
        ItemList source = items;
        // Dereferences items so that a null list fails with a NullPointerException before the
        // scan.
        source.getClass();
        // Collect the view types of all content views among the items
        Iterator it = SequenceUtils.filter(SequenceUtils.asSequence(new IteratorSupplier(4, source)), ValueConverter2.kindThirteen).iterator();
        Set set;
        // The set type follows the count. No content views gives the shared empty set, one gives
        // an immutable singleton, and two or more give a LinkedHashSet that keeps first-seen order
        // and drops duplicates, so ids 7, 9, 7 give {7, 9}.
        if (!it.hasNext()) {
            set = EmptyCollections.emptySet;
        } else {
            Object next = it.next();
            if (!it.hasNext()) {
                set = Collections.singleton(((ContentView) next).contentId);
            } else {
                set = new LinkedHashSet();
                set.add(((ContentView) next).contentId);
                while (it.hasNext()) {
                    set.add(((ContentView) it.next()).contentId);
                }
            }
        }
        this.customViewTypes = set;
    }

    /**
     * Binds a row: a choice's text (a tile's switch, subtitle and icon too), a content view's callback, and a button's
     * text, whose click goes to the sheet's listener (its DialogState's) with the button and its view.
     */
    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // The holder's class picks the branch, not the item's. The item is cast to the type that
        // holder expects, so a mismatched item fails with ClassCastException. Other holder classes
        // pass through this method with no work done.
        Object item = items.get(position);
        if (holder instanceof ChoiceViewHolder) {
            ((ChoiceViewHolder) holder).bindItem((BaseChoice) item);
        } else if (holder instanceof CustomViewHolder) {
            ((CustomViewHolder) holder).bind((ContentView) item);
        } else if (holder instanceof ButtonViewHolder) {
            ButtonText button = (ButtonText) item;
            android.widget.TextView view = (android.widget.TextView) ((ButtonViewHolder) holder).clickView;
            view.setText(button.id);
            // The listener is replaced on each bind, so a recycled view reports the button it
            // currently shows, along with the clicked view.
            view.setOnClickListener(clicked -> ((kotlin.jvm.functions.Function2) sheetTextStyle.listener).invoke(button, clicked));
        }
    }

    @Override
    public final ThemeItemHolder createViewHolder(View view, int i) {
        // The view type is a layout resource id, and these seven tile layouts all share
        // ItemViewHolder.
        if (i == R.layout.dialog_sheet_tile_checkbox || i == R.layout.dialog_sheet_tile_radio_button || i == R.layout.dialog_sheet_tile_no_selection_indicator || i == R.layout.dialog_sheet_tile_switch || i == R.layout.dialog_sheet_tile_caret_indicator || i == R.layout.dialog_sheet_tile_external_link_indicator || i == R.layout.dialog_sheet_tile_button_centered) {
            return new ItemViewHolder(this, view);
        }
        if (i == R.layout.dialog_sheet_message || i == R.layout.dialog_sheet_message_centered) {
            return new MessageViewHolder(this, view);
        }
        if (i == R.layout.dialog_sheet_button_primary) {
            // The boolean separates primary (true) from secondary (false) buttons, which share
            // ButtonViewHolder.
            return new ButtonViewHolder(this, view, true);
        }
        if (i == R.layout.dialog_sheet_button_secondary) {
            return new ButtonViewHolder(this, view, false);
        }
        if (i == R.layout.dialog_sheet_tile_subheader) {
            return new SubheaderViewHolder(this, view);
        }
        if (i == R.layout.dialog_sheet_tile_divider) {
            return new DividerViewHolder(view, 10);
        }
        if (i == R.layout.dialog_sheet_tile_slider) {
            return new SliderViewHolder(this, view);
        }
        // This is checked after every fixed layout, so a contentId equal to one of those layout
        // ids gets the fixed holder instead.
        if (this.customViewTypes.contains(Integer.valueOf(i))) {
            return new CustomViewHolder(this, view);
        }
        // An unknown view type goes to AdapterErrors, and if that call returns, null is returned.
        AdapterErrors.onInvalidViewType(i);
        return null;
    }
}
