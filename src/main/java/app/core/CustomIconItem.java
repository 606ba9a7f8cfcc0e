package app.core;

/** A row of the custom-icon dialog's list (IconDialogAdapterFactory shows them). */
public final class CustomIconItem {
}
