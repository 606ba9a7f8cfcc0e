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

    /** Which lambda this token stands for where one is made by kind (the advanced settings' app info row: kind 2), and what it captured. */
    public int kind;
    public Object target;

    public ClassTypeToken(int kind, Object target) {
        this.type = null;
        this.kind = kind;
        this.target = target;
    }
}
