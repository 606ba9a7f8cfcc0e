package app.core;

/**
 * The base of the app's screens (an AppCompat activity with the window-setup hook, CompatActivity); the owner of the
 * back dispatcher that its view tree names (a sheet over it takes the back press there: SheetOverlay.setupSheet).
 */
public abstract class BaseActivity extends CompatActivity implements BackPressedOwner {
    /**
     * Whether the activity lets the search screen change screens (SearchScreen.switchScreen asks each of its
     * preconditions); no activity here holds a switch back.
     */
    public boolean canProceed() {
        return true;
    }

    /** Takes the screen back to its start (SearchScreen.switchScreen runs it on each precondition); ActivityBase's. */
    public abstract void goHome();
}
