package app.core;

/** What tells the settings holders that a setting changed (the container hands it to them; ServiceFactory3). */
public interface SettingsChangeNotifier {
}
