package app.core;

/**
 * The media player tile of the home features sheet (SettingsScreenBuilder): given (holder, view, checked), the
 * setting is written while the notification listener had access when the sheet was built (the tile is
 * shown unchecked without it, and nothing is written).
 */
public final class MediaPlayerToggle implements SuspendFunction3 {
    public final boolean listenerEnabled;
    public final SettingsScreen2 screen;
    public final PlaygroundPage sheet;

    public MediaPlayerToggle(boolean listenerEnabled, SettingsScreen2 screen, PlaygroundPage sheet) {
        this.listenerEnabled = listenerEnabled;
        this.screen = screen;
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object holder, Object view, Object checked) {
        if (listenerEnabled) {
            PrefsHelper.putBoolean(screen.preferences, "dralalio.launcher.key.SHOW_MEDIA_PLAYER", (Boolean) checked);
        }
        return Unit.INSTANCE;
    }
}
