package app.core;

/** The base of the app's screens under its other name: an ActivityBase (whose callers pass these screens as one). */
public abstract class BaseActivity extends ActivityBase {
    /**
     * Whether the activity lets the search screen change screens (SearchScreen.switchScreen asks each of its
     * preconditions); no activity here holds a switch back.
     */
    public boolean canProceed() {
        return true;
    }
}
