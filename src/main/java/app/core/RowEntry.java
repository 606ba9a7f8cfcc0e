package app.core;

/**
 * The placeholder of a format string that ActionDispatcher5.createFromRow reads from a match: under the
 * names it gives them, the argument index, the flags (null when empty), the width and precision (null
 * when not numbers) and the conversion character.
 */
public final class RowEntry extends FormatSpec {
    public RowEntry(Integer componentId, String packageName, Integer fallbackAppId, Integer userSerialNumber, char firstChar) {
        super(componentId, packageName, fallbackAppId, userSerialNumber, firstChar);
    }
}
