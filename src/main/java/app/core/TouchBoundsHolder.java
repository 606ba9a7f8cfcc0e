package app.core;

import android.view.View;

/** The holder of a TouchBoundsItem's row: its touch-bounds button and the user section shown with it. */
public class TouchBoundsHolder extends CoroutineScopeHolder {
    public final View touchBoundsButton;
    public final View userSection;

    public TouchBoundsHolder(Object adapter, View view, View touchBoundsButton, View userSection) {
        super(adapter, view, false);
        this.touchBoundsButton = touchBoundsButton;
        this.userSection = userSection;
    }
}
