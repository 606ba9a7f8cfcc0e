package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

public class HeaderViewHolder extends CoroutineScopeHolder {
    public final TextView headerTextView;

    public HeaderViewHolder(ItemAdapter adapter, View view, boolean z) {
        super(adapter, view, z);
        // Looked up once here, and it stays null if the view has no header_text_view.
        this.headerTextView = view.findViewById(R.id.header_text_view);
    }
}
