package app.core;

import android.view.View;

/** A view's click binding: the listener that the click is handed to (CalculatorDispatcher, kind 19). */
public final class ClickBinding {
    public final View.OnClickListener handler;

    public ClickBinding(View.OnClickListener handler) {
        this.handler = handler;
    }
}
