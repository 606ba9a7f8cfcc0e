package app.core;

import android.view.View;

/** The host of a draggable line (MoveUndoController): it hears the touches on the line's root view. */
public abstract class UiHost extends UiHostBase implements View.OnTouchListener {
}
