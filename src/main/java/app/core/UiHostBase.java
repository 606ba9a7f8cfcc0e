package app.core;

import android.view.View;

/** A screen host whose root view runs the host's posted work (MoveUndoController posts to it). */
public abstract class UiHostBase {
    /** The host's root view. */
    public View root;

    /** The line has shrunk after it was hidden (MoveUndoController.hideLine posts ReopenTask 15 to the host). */
    public void lineHidden() {
    }
}
