package app.core;

import android.view.Window;

/** The window insets controller from API 35 up (CurveType picks it by SDK level). */
public class InsetsControllerApi35 extends InsetsControllerApi30 {
    public InsetsControllerApi35(Window window, ContentHelper helper) {
        super(window, helper);
    }
}
