package app.core;

/**
 * What an app details dialog is built from (DetailsDialogEventHandler): the screen that its title comes from, the
 * holder of its icon and entries, and the options that its listener follows (AppOptionsProvider's parameters).
 */
public final class DialogDetails {
    public final SearchScreen titleSource;
    public final OptionsHolder iconSource;
    public final AppOptionsConfig listener;

    public DialogDetails(SearchScreen titleSource, OptionsHolder iconSource, AppOptionsConfig listener) {
        this.titleSource = titleSource;
        this.iconSource = iconSource;
        this.listener = listener;
    }
}
