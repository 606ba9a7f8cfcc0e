package app.core;

/** The screen orientation source that WidgetCoordinator is built with (a DI key). */
public interface ScreenOrientation {
}
