package app.core;

/** The typeface a theme in the themes list is shown with (ThemeBindItem.typeface): the default, the pro or a remote font. */
public interface ThemeTypeface {
}
