package dralalio.launcher.lock_screen;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import java.lang.ref.WeakReference;

/**
 * The accessibility service through which the launcher locks the screen
 * (LockScreenActionController performs GLOBAL_ACTION_LOCK_SCREEN on it). While the system keeps it
 * connected, instance refers to it; it reads no events.
 */
public class LockScreenService extends AccessibilityService {
    /** The connected service, or null when the system has not connected it. */
    public static WeakReference<LockScreenService> instance;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = new WeakReference<>(this);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        instance = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
