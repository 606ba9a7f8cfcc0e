package app.core;

/**
 * A token for a class: the type that values read with it have (EventDispatcher gives each survey dispatcher one for
 * SurveyQuestionType); a font directory store keeps in index the search index whose directories it writes to
 * (FontImporter).
 */
public class ClassTypeToken implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Class<?> type;
    public Object index;

    public ClassTypeToken(Class<?> type) {
        this.type = type;
    }

    /** Which lambda this token stands for where one is made by kind (the advanced settings' app info row: kind 2), and what it captured. */
    public int kind;
    public Object target;

    public ClassTypeToken(int kind, Object target) {
        this.type = null;
        this.kind = kind;
        this.target = target;
    }

    /**
     * The lambda's run with the clicked row's view (ActionPreferenceClickListener): kind 2, the advanced settings' app
     * info row, opens the system's details page of this app.
     */
    @Override
    public Object invoke(Object view) {
        if (kind == 2) {
            android.content.Context context = ((android.view.View) view).getContext();
            context.startActivity(new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    android.net.Uri.fromParts("package", context.getPackageName(), null)));
        }
        return kotlin.Unit.INSTANCE;
    }
}
