package app.core;

import android.content.Context;

/**
 * A help screen's state that a change of the screen's place invalidates (ClickActionHandler2 7 moves the screen up a
 * level, then invalidates its help state); valid until then. No file shows who reads it.
 */
public class HelpScreenState extends HelpState {
    public boolean valid = true;

    public HelpScreenState(Context owner) {
        super(owner);
    }

    public void invalidate() {
        valid = false;
    }
}
