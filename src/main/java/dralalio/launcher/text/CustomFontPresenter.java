package dralalio.launcher.text;

import android.content.SharedPreferences;
import app.core.BatchSettings;
import app.core.TaskScope;

/**
 * The font settings screen's presenter as its Java callers see it: the preferences that the
 * chosen fonts and the font scale are kept in. text.AppSettings is this presenter; it extends
 * this class once it joins the build, and the members that the other callers read come with it.
 */
public abstract class CustomFontPresenter {
    public final SharedPreferences preferences;
    // What the font selection's handler (SelectionHandler2) reads of the presenter: the scope its loads run in, the
    // screen dispatcher that opens the sheets, and the font settings view.
    public TaskScope scope;
    public BatchSettings dispatcher;
    public Object view;

    protected CustomFontPresenter(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Called after a font was chosen or rejected (text.AppSettings); the rate prompt's odds follow it. */
    public abstract void updateRatePromptProbability();
}
