/*
 * Finds views in a container while that container is ready, and otherwise in the host's dialog. It
 * returns null when neither source is available. isReady is true if either the container is ready
 * or the host reports having a dialog.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

public final class DialogOrFragmentViewFinder extends DurationMath {
    public final DialogHost dialogHost;
    public final ViewContainer readyChecker;

    public DialogOrFragmentViewFinder(DialogHost host, ViewContainer container) {
        this.dialogHost = host;
        this.readyChecker = container;
    }

    @Override // app.core.DurationMath
    public final View findViewById(int i) {
        ViewContainer container = this.readyChecker;
        if (container.isReady()) {
            return container.findViewById(i);
        }
        // This path reads the dialog field directly, so it can still return null when hasDialog is
        // true but dialog is unset.
        Dialog dialog = this.dialogHost.dialog;
        if (dialog != null) {
            return dialog.findViewById(i);
        }
        return null;
    }

    @Override // app.core.DurationMath
    public final boolean isReady() {
        return this.readyChecker.isReady() || this.dialogHost.hasDialog;
    }
}
