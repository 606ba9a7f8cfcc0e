package app.core;

import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

/**
 * A tile of an app's options sheet (TileViewHolderFactory's rows): the user action it stands for, a unique id
 * (IdGenerator's counter) and its kind, which picks the tile's layout among the factory's four: 0 a plain tile, 1 a
 * secondary tile, 2 a switch, 3 a divider (the one kind a caller shows: TaskDispatcher 2's EXPANDED_DIVIDER; the order
 * of the others is a guess). Tapping it runs ActionHandler.onTileClicked with its action type.
 */
public class TileItem extends ListItem {
    public final UserActionType actionType;
    public final long id;
    public final int kind;

    /**
     * As a tile of the icon dialog's row (PreviewHost): the custom icon, its load, the selected pack's name and the
     * placeholder shown until it loads, and the tag of the entry's icon.
     */
    public final PriorityKey icon;
    public final kotlin.jvm.functions.Function0 loader;
    public final LauncherSettings handler;
    public final Marker5 callbacks;
    public final Subscribable service;
    public final String selectedLabel;
    public final Drawable placeholder;
    public final ItemTag tag;

    public TileItem(UserActionType actionType, long id, int kind) {
        super(actionType, (int) id);
        this.actionType = actionType;
        this.id = id;
        this.kind = kind;
        this.icon = null;
        this.loader = null;
        this.handler = null;
        this.callbacks = null;
        this.service = null;
        this.selectedLabel = null;
        this.placeholder = null;
        this.tag = null;
    }

    public TileItem(PriorityKey icon, int position, kotlin.jvm.functions.Function0 loader, LauncherSettings handler,
                    Marker5 callbacks, Subscribable service, String selectedLabel, Drawable placeholder, ItemTag tag) {
        super(icon, position);
        this.actionType = null;
        this.id = position;
        this.kind = 0;
        this.icon = icon;
        this.loader = loader;
        this.handler = handler;
        this.callbacks = callbacks;
        this.service = service;
        this.selectedLabel = selectedLabel;
        this.placeholder = placeholder;
        this.tag = tag;
    }

    @Override
    public int getLayoutRes() {
        if (icon != null) {
            return R.layout.custom_icon_dialog_item;
        }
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
        return other instanceof TileItem && ((TileItem) other).actionType == actionType && ((TileItem) other).kind == kind
                && ((TileItem) other).icon == icon;
    }

    @Override
    public boolean hasSameContent(Object other) {
        return other instanceof ListItem && isSameContent((ListItem) other);
    }

    /**
     * The text an app options tile shows: its action's string (0 for a tile without one, such as the divider). The
     * strings are the app options' own (app_options_*); favourites are the home screen's apps.
     */
    public int getLabelRes() {
        if (actionType == null) return 0;
        switch (actionType) {
            case FAVORITES_ADD:
            case FAVORITES_ADD_FROM_BLACKLIST:
                return R.string.app_options_add_to_home_screen;
            case FAVORITES_REMOVE:
                return R.string.app_options_remove;
            case FAVORITES_EDIT:
                return R.string.app_options_edit_favorites;
            case BLACKLIST_ADD:
            case BLACKLIST_ADD_ADVANCED:
                return R.string.app_options_app_list_blacklist_add;
            case BLACKLIST_REMOVE:
                return R.string.button_show;
            case APP_INFO:
                return R.string.app_options_info;
            case UNINSTALL:
                return R.string.app_options_uninstall;
            case EDIT_ICON_OR_NAME:
            case EDIT_ICON_OR_NAME_PROMINENT:
                return R.string.app_options_edit_icon_or_name;
            case ADD_TO_CATEGORY:
                return R.string.app_options_add_to_category;
            case MORE:
                return R.string.button_more;
            default:
                return 0;
        }
    }

    /** Every tile takes taps; no file shows a disabled one. */
    public boolean isEnabled() {
        return true;
    }

    /** Told after its switch was toggled and the change recorded (ActionHandler.onTileClicked); the switch shows the new state itself. */
    public void onToggled(BaseViewHolder holder) {
    }
}
