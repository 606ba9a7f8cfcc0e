/*
 * Binds a dialog sheet's message row: the text view is looked up once when the holder is made, and
 * each bind or diff rebind shows the bound choice's id in it.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/** A dialog sheet's message row (dialog_sheet_message, dialog_sheet_message_centered): the message text. */
public final class MessageViewHolder extends ChoiceViewHolder {
    public final TextView contentTextView;

    public MessageViewHolder(DialogSheetAdapter adapter, View view) {
        super(adapter, view);
        this.contentTextView = view.findViewById(R.id.content_text_view);
    }

    @Override
    public void bindItem(BaseChoice choice) {
        contentTextView.setText(choice.id);
    }

    @Override
    public void bindDiff(Prioritized item) {
        // A diff rebind redoes the full bind, so the item must be a BaseChoice or this cast throws
        // ClassCastException.
        bindItem((BaseChoice) item);
    }
}
