package app.core;

/** An entry of the app icon picker's list: an icon to pick, or a marker between groups of them. */
public interface PickerEntry {
}
