package app.core;

/**
 * A token for a class: the type that values read with it have (EventDispatcher gives each survey dispatcher one for
 * SurveyQuestionType); a font directory store keeps in index the search index whose directories it writes to
 * (FontImporter).
 */
public class ClassTypeToken {
    public final Class<?> type;
    public Object index;

    public ClassTypeToken(Class<?> type) {
        this.type = type;
    }
}
