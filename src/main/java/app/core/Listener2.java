package app.core;

/**
 * The listener that a shortcut holder and the media item are built with (a DI key): the media row's long press opens
 * its settings on the settings screen it gives, the container's (as SettingsNavigator gives it).
 */
public interface Listener2 {
    default SettingsScreen2 getSettingsScreen() {
        return org.koin.java.KoinJavaComponent.get(SettingsScreen2.class);
    }
}
