/*
 * Stand-in: the device's window extensions (androidx.window.extensions:extensions), which the phone's system image
 * supplies and no registry serves. Only the members that the project's window backend calls (by name, as the
 * device's copy may be of another version). Nothing here implements it: without a device, no component is found.
 */
package androidx.window.extensions.layout;

import android.app.Activity;

import java.util.function.Consumer;

public interface WindowLayoutComponent {
    void addWindowLayoutInfoListener(Activity activity, Consumer<WindowLayoutInfo> consumer);

    void removeWindowLayoutInfoListener(Consumer<WindowLayoutInfo> consumer);
}
