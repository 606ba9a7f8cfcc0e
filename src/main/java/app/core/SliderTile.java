package app.core;

import dralalio.launcher.R;

/**
 * A slider row of a sheet (dialog_sheet_tile_slider): its title and icon, the value it shows and the action that
 * gets the value the user slides to (the app-icons sheet's icon size, ActionDispatcher8 23), at its place in the list.
 */
public final class SliderTile extends BaseChoice {
    public final CharSequence title;
    public final SuspendFunction3 icon;
    public final int value;
    public final Object action;

    public SliderTile(CharSequence title, SuspendFunction3 icon, int value, Object action, int index) {
        super(title, false, false, index, R.layout.dialog_sheet_tile_slider, 0);
        this.title = title;
        this.icon = icon;
        this.value = value;
        this.action = action;
    }
}
