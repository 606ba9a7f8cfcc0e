package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A dialog that lets the user pick an app; the work of a pick runs in its scope. */
public class AppPickerDialog {
    public final CoroutineScope scope;

    public AppPickerDialog(CoroutineScope scope) {
        this.scope = scope;
    }
}
