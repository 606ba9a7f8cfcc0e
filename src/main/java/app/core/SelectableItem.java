/*
 * Describes one checkable dialog choice, such as a checkbox or radio entry, that turns a click
 * into a dialog event and hands the change to an optional listener. An item is immutable apart
 * from its icon and noListener flag, so copy() makes a new item with the check state flipped
 * instead of changing this one. Equality and hash use tag, state key, enabled and the base fields,
 * while sameAs compares the visible state.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class SelectableItem extends BaseChoice {
    public final CharSequence title;
    public final SuspendFunction3 label;
    public final int action;
    public final ButtonType buttonType;
    public final SuspendFunction3 selectionListener;
    public final ActionFunction converter;
    public final Object tag;
    public final boolean checked;
    public final boolean enabled;
    public final SelectionGroup stateKey;
    public final ActionFunction fallbackConverter;
    public boolean noListener;
    public Drawable icon;

    public SelectableItem(CharSequence id, CharSequence title, SuspendFunction3 label, int action, ButtonType buttonType, SuspendFunction3 selectionListener, ActionFunction converter, int groupIndex, Object t, boolean checked, int layoutRes, SelectionGroup stateKey, boolean enabled, boolean selectable, ActionFunction fallbackConverter) {
        // id, selectable, groupIndex and layoutRes go to BaseChoice, together with two false
        // flags.
        super(id, selectable, false, false, groupIndex, layoutRes);
        this.title = title;
        this.label = label;
        this.action = action;
        this.buttonType = buttonType;
        this.selectionListener = selectionListener;
        this.converter = converter;
        this.tag = t;
        this.checked = checked;
        this.stateKey = stateKey;
        this.enabled = enabled;
        this.fallbackConverter = fallbackConverter;
        // noListener is true exactly when no label function was given.
        this.noListener = label == null;
    }

    @Override
    public boolean sameAs(ComparableItem other) {
        if (other instanceof SelectableItem) {
            SelectableItem it = (SelectableItem) other;
            // Compares only the visible state: the checked flag, the label function and
            // noListener. Any other type reports a failed requirement through
            // Preconditions.require and then returns false.
            return this.checked == it.checked && EqualityUtils.areEqual(this.label, it.label) && this.noListener == it.noListener;
        }
        Preconditions.require("Failed requirement.");
        return false;
    }

    @Override
    public boolean sameAsObject(Object obj) {
        return sameAs((ComparableItem) obj);
    }

    public void onClick(SmallImageViewHolder holder, View view) {
        TrackedScreen trackedScreen = holder.screen;
        DialogState state = holder.state;

        // A dialog that closes on this click should end with a POSITIVE result, so any other
        // button type is reported as an error, but the click still goes on.
        if (state.closesDialog && this.buttonType != ButtonType.POSITIVE) {
            ErrorReporter3.report(new IllegalStateException("Ssd [t=" + (state.message != null ? state.message : state.id) + "] Dialog will be closed but click result is not positive, which means the dialog result will be overridden by the selection change listener. This is currently a limitation in the dialog system, and may cause unexpected behavior."));
        }
        MutableDialogOutput dialog = (MutableDialogOutput) trackedScreen;

        // isChecked is this item's current state, read before any event is sent; the listener
        // receives this value.
        boolean isChecked = this.checked;
        // The event key is groupIndex once the dialog is loaded, otherwise the tag as a string.
        // Codes 0 and 2 send 6 when checked and 7 when not, code 1 sends 6 only when checked, and
        // codes 3 to 6 always send 5. Any other code logs through ErrorLog and returns early,
        // skipping the button type and the listener.
        switch (MathUtils.resolveCode(this.action)) {
            case 0:
            case 2:
                if (isChecked) {
                    dialog.sendEvent(dialog.isLoaded ? String.valueOf(this.groupIndex) : String.valueOf(this.tag), 6);
                } else {
                    dialog.sendEvent(dialog.isLoaded ? String.valueOf(this.groupIndex) : String.valueOf(this.tag), 7);
                }
                break;
            case 1:
                if (isChecked) dialog.sendEvent(dialog.isLoaded ? String.valueOf(this.groupIndex) : String.valueOf(this.tag), 6);
                break;
            case 3: case 4: case 5: case 6:
                dialog.sendEvent(dialog.isLoaded ? String.valueOf(this.groupIndex) : String.valueOf(this.tag), 5);
                break;
            default:
                ErrorLog.copy();
                return;
        }
        dialog.buttonType = this.buttonType;

        if (this.selectionListener != null) {
            this.selectionListener.onSelectionChanged(holder, view, isChecked);
        }
    }

    /**
     * Builds a new item that differs only in an inverted checked flag. icon and noListener are
     * copied by hand because the constructor does not take icon and works out noListener from
     * label alone.
     */
    public SelectableItem copy() {
        SelectableItem it = new SelectableItem(this.id, this.title, this.label, this.action, this.buttonType, this.selectionListener, this.converter, this.groupIndex, this.tag, !this.checked, this.layoutRes, this.stateKey, this.enabled, this.selectable, this.fallbackConverter);
        it.icon = this.icon;
        it.noListener = this.noListener;
        return it;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SelectableItem)) return false;
        // checked and title are left out, so an item and its toggled copy compare equal; this
        // matches hashCode.
        if (!super.equals(obj)) return false;
        SelectableItem it = (SelectableItem) obj;
        if (!EqualityUtils.areEqual(this.tag, it.tag)) return false;
        if (!EqualityUtils.areEqual(this.stateKey, it.stateKey)) return false;
        return this.enabled == it.enabled;
    }

    @Override
    public String toString() {
        // A String tag is masked as *** and the title is never shown.
        return "Compound(t=***, id=" + (this.tag instanceof String ? "***" : this.tag) + ", c=" + this.checked + ")";
    }

    @Override
    public int hashCode() {
        // Example: groupIndex 1, null tag, stateKey hash 0 and enabled false (Boolean hash 1237)
        // give (0 + 31 * 31) * 31 + 1237 = 31028. Sums beyond the int range wrap around.
        return ((this.stateKey.hashCode() + ((this.tag != null ? this.tag.hashCode() : 0) + (this.groupIndex * 31)) * 31) * 31) + Boolean.hashCode(this.enabled);
    }
}
