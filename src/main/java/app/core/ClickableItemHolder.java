/*
 * Wraps another list item, the delegate, taking its layout id, extras and mode, and adds click,
 * bind and action handling for notification previews. Mode changes go to both the delegate and
 * this item's own copy, so the two stay in step. A click on the preview holder's click view goes
 * to the DraftStore. Binding runs the normal bind first and then has the NotificationEntry bind
 * the title for this layout id.
 */
package app.core;

import android.view.View;

public final class ClickableItemHolder extends AppWidgetItem implements InputMarker, ModeSwitchable {
    public static final HolderCompanion Companion = new HolderCompanion();
    public int currentMode;
    public final AppWidgetItem delegate;
    public final int viewType;
    public final NotificationEntry controller;
    public final Callbacks target;
    public final DraftStore clickHandler;

    public ClickableItemHolder(AppWidgetItem itemDelegate, NotificationEntry notificationEntry, int i, int i2, Callbacks callbacks, DraftStore draftStore) {
        // The delegate's layout id and extras are passed up, so this item lays out the same way
        // the wrapped item does.
        super(43, i, i2, itemDelegate.layoutId, itemDelegate.getExtras());
        TileDefaults.Companion.getClass();
        this.viewType = 5;
        // This is a copy of the delegate's mode taken once here; afterwards only setCurrentMode
        // keeps the two in step.
        this.currentMode = itemDelegate.getCurrentMode();
        // A holder must not wrap another holder of this type.
        if (itemDelegate instanceof ClickableItemHolder) {
            Checks.fail("Check failed.");
            throw null;
        }
        this.delegate = itemDelegate;
        this.controller = notificationEntry;
        this.target = callbacks;
        this.clickHandler = draftStore;
    }

    @Override
    public final AppWidgetItem getSource() {
        return this.delegate;
    }

    @Override
    public final boolean isActionEnabled(int i) {
        // Only action code 16 is handled, and because of the && the dismiss call runs only for
        // that code; its result becomes the answer.
        return i == 16 && this.controller.dismiss(this.target);
    }

    @Override
    public final int getCurrentMode() {
        return this.currentMode;
    }

    @Override
    public final int getViewType() {
        return this.viewType;
    }

    @Override
    public final void handleClick(ItemBinder itemBinder, CoroutineScopeHolder coroutineScopeHolder, View view) {
        if (!(coroutineScopeHolder instanceof NotificationPreviewHolder)) {
            // A holder of the wrong type is reported with its adapter and layout positions instead
            // of being thrown, and the click is dropped.
            String message = LogStrings.withPositions(coroutineScopeHolder.getAdapterPosition(), coroutineScopeHolder.getLayoutPosition(), "Vh at AP:",
                    "|LP:", " should be NPVh but is ").append(coroutineScopeHolder).toString();
            ErrorReporter.report(new ClassCastException(message));
            return;
        }
        View view2 = ((NotificationPreviewHolder) coroutineScopeHolder).clickView;
        // Clicks on any other view, including every click when the holder has no click view, fall
        // through to the superclass.
        if (view.equals(view2)) {
            this.clickHandler.onViewClick(this.layoutId, itemBinder, this, view2);
        } else {
            super.handleClick(itemBinder, coroutineScopeHolder, view);
        }
    }

    @Override
    public final void setCurrentMode(int i) {
        // The delegate is updated first, then the local copy that getCurrentMode returns.
        this.delegate.setCurrentMode(i);
        this.currentMode = i;
    }

    @Override
    public final void bind(CoroutineScopeHolder coroutineScopeHolder) {
        // Only a NotificationPreviewHolder gets bound.
        if (!(coroutineScopeHolder instanceof NotificationPreviewHolder)) {
            // If this check returns rather than throws, the method leaves without binding
            // anything.
            Checks.require("Failed requirement.");
            return;
        }
        super.bind(coroutineScopeHolder);
        NotificationPreviewHolder buttonViewHolder = (NotificationPreviewHolder) coroutineScopeHolder;
        NotificationCompanion notificationCompanion = NotificationEntry.Companion;
        this.controller.bindTitle(this.layoutId, buttonViewHolder, true);
    }
}
