package app.core;

import android.view.View;

/** A dialog sheet's subheader row (dialog_sheet_tile_subheader): the header's title. */
public final class SubheaderViewHolder extends ChoiceViewHolder {

    public SubheaderViewHolder(DialogSheetAdapter adapter, View view) {
        super(adapter, view);
    }

    @Override
    public void bindDiff(Prioritized item) {
        bindItem((BaseChoice) item);
    }
}
