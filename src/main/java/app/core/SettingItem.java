/*
 * Abstract base that requires each setting to report its key and enabled state.
 */
package app.core;

public abstract class SettingItem {

    public abstract boolean isEnabled();

    public abstract String getKey();
}
