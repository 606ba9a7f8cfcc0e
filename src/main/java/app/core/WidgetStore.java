package app.core;

/** The database's store of widgets; the DI also hands DefaultWidgetStore out under this type. */
public abstract class WidgetStore {
}
