package app.core;

/**
 * The theme picker's controller, whose suspend syncThemeSelection ResumeHandler re-enters. No file shows its body (a
 * guess, BRIEF decision 5): it ends at once with Unit, so the frame is never suspended.
 */
public class ThemeSelectionController {

    public Object syncThemeSelection(kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    /** The suspend step ThemeMatchContinuation re-enters; no file shows its body either (a guess): it ends with Unit. */
    public Object applyThemeMatch(Object first, Object second, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
