package app.core;

/**
 * A row of the Widget table: a widget placed on the home screen, with its provider (package_name,
 * class_name), user, time_stamp, the system's widget_id, its labels, size, flags and alignment.
 */
public final class WidgetItem {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final long timeStamp;
    public final int widgetId;
    public final String label;
    public final UserInfo normalizedLabel;
    public final String sectionLabel;
    public final int width;
    public final int height;
    public final int flags;
    public int alignment;

    public WidgetItem(int id, String packageName, String className, long user, long timeStamp, int widgetId,
                      String label, UserInfo normalizedLabel, String sectionLabel, int width, int height, int flags) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.timeStamp = timeStamp;
        this.widgetId = widgetId;
        this.label = label;
        this.normalizedLabel = normalizedLabel;
        this.sectionLabel = sectionLabel;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }
}
