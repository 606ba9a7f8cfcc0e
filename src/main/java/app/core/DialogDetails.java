package app.core;

/** What an app details dialog is built from (DetailsDialogEventHandler): where its title and icon come from, and its listener. */
public final class DialogDetails {
    public final Object titleSource;
    public final Object iconSource;
    public final Object listener;

    public DialogDetails(Object titleSource, Object iconSource, Object listener) {
        this.titleSource = titleSource;
        this.iconSource = iconSource;
        this.listener = listener;
    }
}
