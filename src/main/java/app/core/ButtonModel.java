package app.core;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * The purchase button that ProPurchaseController.buildPurchaseButton builds: its label, the line
 * shown under it (null for none), and what a click on it does.
 */
public final class ButtonModel {
    public final CharSequence text;
    public final CharSequence secondaryText;
    public final Function1<View, ?> handler;

    public ButtonModel(CharSequence text, CharSequence secondaryText, Function1<View, ?> handler) {
        this.text = text;
        this.secondaryText = secondaryText;
        this.handler = handler;
    }
}
