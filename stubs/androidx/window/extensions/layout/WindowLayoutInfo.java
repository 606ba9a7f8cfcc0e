/*
 * Stand-in: the layout that the device's window extensions (androidx.window.extensions:extensions) report for a
 * window, which the phone's system image supplies and no registry serves. It holds the window's display features
 * (folds, hinges), which AndroidX Window reads when it translates the layout.
 */
package androidx.window.extensions.layout;

import java.util.List;

public final class WindowLayoutInfo {
    private final List<Object> displayFeatures;

    public WindowLayoutInfo(List<Object> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    public List<Object> getDisplayFeatures() {
        return displayFeatures;
    }
}
