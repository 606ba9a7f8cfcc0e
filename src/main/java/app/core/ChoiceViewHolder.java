package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Holder of a choice row in a sheet: it shows the entry's text in header_text_view. Subclasses add
 * the rest of the row (subtitle, switch, icon).
 */
public abstract class ChoiceViewHolder extends ThemeItemHolder {
    public final TextView headerTextView;

    public ChoiceViewHolder(AbstractRecyclerAdapter adapter, View view) {
        super(view);
        // Looked up once; a row layout without header_text_view leaves it null.
        this.headerTextView = view.findViewById(R.id.header_text_view);
    }

    public void bindItem(BaseChoice choice) {
        if (headerTextView != null) {
            headerTextView.setText(choice.id);
        }
    }

    public abstract void bindDiff(Prioritized item);
}
