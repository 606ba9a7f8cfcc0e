package app.core;

/**
 * Holds the six constructor arguments as final fields. The referenced objects are stored as given,
 * not copied. The container files it under PaletteSource, the key that the widget creator takes it by
 * (ActionDispatcher6 19).
 */
public final class WidgetParams implements PaletteSource {
	public final WidgetKey key;
	public final IconPackEntry scope;
	public final DatabaseHolder provider;
	public final ActionBuilder cache;
	public final ThemeTarget factory;
	public final ScreenHost listener;
	/** What the home screen's widget placement works with (WidgetCreator hands them to AddWidgetAction); no file sets them. */
	public Object workspace, itemRepository, gridSettings, undoManager, analytics, haptics;

	public WidgetParams(WidgetKey key,
	                    IconPackEntry scope,
	                    DatabaseHolder provider,
	                    ActionBuilder cache,
	                    ThemeTarget factory,
	                    ScreenHost listener) {
		this.key = key;
		this.scope = scope;
		this.provider = provider;
		this.cache = cache;
		this.factory = factory;
		this.listener = listener;
	}

    /** The support sheet's texts (string resources) when the icon pack's maker can be contacted. */
    public Object getTitle() {
        return dralalio.launcher.R.string.help_dialog_contact_support_title;
    }

    public Object getMessage() {
        return dralalio.launcher.R.string.edit_icons_in_bulk_anycon_pack_unsupported_apps_text;
    }

    public Object getPositiveButton() {
        return dralalio.launcher.R.string.help_dialog_contact_support_dialog_send_email_action;
    }

    public Object getNegativeButton() {
        return dralalio.launcher.R.string.button_cancel;
    }

    public Object getNeutralButton() {
        return null;
    }

    public Object getIcon() {
        return null;
    }
}
