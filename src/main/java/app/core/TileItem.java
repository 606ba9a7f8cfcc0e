package app.core;

import dralalio.launcher.R;

/**
 * A tile of an app's options sheet (TileViewHolderFactory's rows): the user action it stands for, a unique id
 * (IdGenerator's counter) and its kind, which picks the tile's layout among the factory's four: 0 a plain tile, 1 a
 * secondary tile, 2 a switch, 3 a divider (the one kind a caller shows: TaskDispatcher 2's EXPANDED_DIVIDER; the order
 * of the others is a guess). Tapping it runs TileActionReference with its action type.
 */
public class TileItem extends ListItem {
    public final UserActionType actionType;
    public final long id;
    public final int kind;

    public TileItem(UserActionType actionType, long id, int kind) {
        super(actionType, (int) id);
        this.actionType = actionType;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public int getLayoutRes() {
        switch (kind) {
            case 1:
                return R.layout.details_sheet_tile_secondary;
            case 2:
                return R.layout.dialog_sheet_tile_switch;
            case 3:
                return R.layout.dialog_sheet_tile_divider;
            default:
                return R.layout.dialog_sheet_tile_no_selection_indicator;
        }
    }

    /** Tiles are known by their id. */
    @Override
    public boolean isSameItem(Object other) {
        return other instanceof TileItem && ((TileItem) other).id == id;
    }

    @Override
    public boolean isSameContent(ListItem other) {
        return other instanceof TileItem && ((TileItem) other).actionType == actionType && ((TileItem) other).kind == kind;
    }

    @Override
    public boolean hasSameContent(Object other) {
        return other instanceof ListItem && isSameContent((ListItem) other);
    }

    /** Every tile takes taps; no file shows a disabled one. */
    public boolean isEnabled() {
        return true;
    }

    /** Told after its switch was toggled and the change recorded (TileActionReference); the switch shows the new state itself. */
    public void onToggled(BaseViewHolder holder) {
    }
}
