package app.core;

/** One change of a theme setting: the setting's key (17 font configuration, 18 theme colour, 20 text colour) and its new value. */
public final class SettingUpdate {
    public final int key;
    public final Object value;

    public SettingUpdate(int key, Object value) {
        this.key = key;
        this.value = value;
    }
}
