package app.core;

import android.content.DialogInterface;

/** On a long tap, dismisses the dialog that it is listening for. */
public final class LongTapListener {
    public final DialogInterface listener;

    public LongTapListener(DialogInterface listener) {
        this.listener = listener;
    }
}
