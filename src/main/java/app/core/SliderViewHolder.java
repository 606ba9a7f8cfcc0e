package app.core;

import android.view.View;

/** A dialog sheet's slider row (dialog_sheet_tile_slider): the title above the slider. */
public final class SliderViewHolder extends ChoiceViewHolder {

    public SliderViewHolder(DialogSheetAdapter adapter, View view) {
        super(adapter, view);
    }

    @Override
    public void bindDiff(Prioritized item) {
        bindItem((BaseChoice) item);
    }
}
