package app.core;

import dralalio.launcher.notification.NotificationCategory;

import java.util.Map;

/**
 * Maps one element of a sequence; index picks the mapping: 27 turns a notification category into
 * the "WHEN 'name' THEN code" branch of the SQL CASE that stores categories as codes, 6 takes the
 * value of a map entry.
 */
public final class EntryMapper implements ActionFunction {
    public final int index;

    public EntryMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object element) {
        if (index == 27) {
            NotificationCategory category = (NotificationCategory) element;
            return "WHEN '" + category.getAsString() + "' THEN " + category.getAsInt();
        }
        return ((Map.Entry) element).getValue();
    }
}
