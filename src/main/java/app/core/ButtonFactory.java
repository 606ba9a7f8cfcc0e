/*
 * Builds launcher button items from a stored context and item parameters. A static helper supplies
 * defaults for any omitted arguments.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

public final class ButtonFactory {
    // Bits of i2 select the default value for each omitted argument.
    public static LauncherButtonItem createButton$default(ButtonFactory buttonFactory, CharSequence str, int i, SuspendFunction suspendFunction, ButtonListener buttonListener, int i2) {
        int i3 = R.string.niagara_button;
        // With bit 2 set, str is replaced by the text of the same string resource that is also
        // passed as the item's id.
        CharSequence string = (i2 & 2) != 0 ? buttonFactory.context.getString(i3) : str;
        if ((i2 & 8) != 0) {
            // A nonzero i, e.g. 5, gives a DrawableContinuation built from 5; zero gives a
            // DefaultContinuation.
            suspendFunction = i != 0 ? new DrawableContinuation(i, 1, null) : new DefaultContinuation(2, 5, null);
        }
        if ((i2 & 16) != 0) {
            buttonListener = null;
        }
        return new LauncherButtonItem(buttonFactory.repository, i3, string, i, suspendFunction, buttonListener, 0, false, null, 256);
    }

    public final Context context;
    public final ItemParams repository;

    public ButtonFactory(Context context, ItemParams itemParams) {
        this.context = context;
        this.repository = itemParams;
    }
}
