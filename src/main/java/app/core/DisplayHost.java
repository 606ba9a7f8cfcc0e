package app.core;

import android.view.Display;
import android.view.WindowManager;

/** Something shown on a display, such as an activity. */
public interface DisplayHost {
    Display getDisplay();

    WindowManager getWindowManager();
}
