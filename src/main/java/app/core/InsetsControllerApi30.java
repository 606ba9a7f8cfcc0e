package app.core;

import android.view.Window;

/** The window insets controller from API 30 up (CurveType picks it by SDK level). */
public class InsetsControllerApi30 extends InsetsControllerBase {
    public InsetsControllerApi30(Window window, ContentHelper helper) {
        super(window, helper);
    }
}
