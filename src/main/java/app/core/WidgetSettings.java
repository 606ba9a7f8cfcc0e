package app.core;

/** The widget settings that the container hands out under this type; the home features screen takes them. */
public interface WidgetSettings {
}
