package app.core;

/**
 * One parsed row (ActionDispatcher5.createFromRow): the component id, package name (null when
 * empty), fallback app id and user serial (null when not numbers), and the first character of the
 * category section label.
 */
public final class RowEntry {
    public final Integer componentId;
    public final String packageName;
    public final Integer fallbackAppId;
    public final Integer userSerialNumber;
    public final char firstChar;

    public RowEntry(Integer componentId, String packageName, Integer fallbackAppId, Integer userSerialNumber, char firstChar) {
        this.componentId = componentId;
        this.packageName = packageName;
        this.fallbackAppId = fallbackAppId;
        this.userSerialNumber = userSerialNumber;
        this.firstChar = firstChar;
    }
}
