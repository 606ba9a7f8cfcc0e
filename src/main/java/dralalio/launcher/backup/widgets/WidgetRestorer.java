package dralalio.launcher.backup.widgets;

/**
 * A type that DialogActionHandler names (as widgetRepository). Its callers read none of its members
 * yet, so it declares none.
 */
public interface WidgetRestorer {
}
