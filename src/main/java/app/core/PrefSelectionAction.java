package app.core;

/**
 * A settings choice dialog's selection (SelectionHandler's default kind): the preference the chosen value is
 * kept in and the settings host that some choices are posted through first. choices describes that
 * preference as the dialog's property.
 */
public class PrefSelectionAction {
    public static final ConsentProperty[] choices = {
            new PropertyLink(PrefSelectionAction.class, "selection", "getSelection()I", 0)};

    public final LegacyMigrationPref prefs;
    public final BatchSettings scope;

    public PrefSelectionAction(LegacyMigrationPref prefs, BatchSettings scope) {
        this.prefs = prefs;
        this.scope = scope;
    }
}
