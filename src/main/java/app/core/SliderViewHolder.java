package app.core;

import android.view.View;

import com.google.android.material.slider.Slider;

import dralalio.launcher.R;

/**
 * A dialog sheet's slider row (dialog_sheet_tile_slider): the title above the slider. A SliderTile's slider shows its
 * value and hands each value it is moved to on to the tile's action, with the sheet (the app-icons sheet's icon size).
 */
public final class SliderViewHolder extends ChoiceViewHolder {
    private final DialogSheetAdapter adapter;

    public SliderViewHolder(DialogSheetAdapter adapter, View view) {
        super(adapter, view);
        this.adapter = adapter;
    }

    @Override
    public void bindItem(BaseChoice choice) {
        super.bindItem(choice);
        if (!(choice instanceof SliderTile)) return;
        SliderTile tile = (SliderTile) choice;
        Slider slider = itemView.findViewById(R.id.slider);
        slider.clearOnChangeListeners();
        slider.setValue(tile.value);
        slider.addOnChangeListener((s, value, fromUser) ->
                ((kotlin.jvm.functions.Function2) tile.action).invoke(adapter.sheetTextStyle, (int) value));
    }

    @Override
    public void bindDiff(Prioritized item) {
        bindItem((BaseChoice) item);
    }
}
