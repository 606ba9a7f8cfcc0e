package app.core;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;

/**
 * Follows the system vibration settings (vibrate_on, haptic_feedback_enabled) for a
 * HapticFeedbackHelper: on each change it reads again whether the system allows haptics.
 */
public final class SettingsObserver extends ContentObserver {
    public final HapticFeedbackHelper helper;
    public final ContentResolver resolver;

    public SettingsObserver(HapticFeedbackHelper helper, ContentResolver resolver, Handler handler) {
        super(handler);
        this.helper = helper;
        this.resolver = resolver;
    }

    @Override
    public void onChange(boolean selfChange) {
        this.helper.systemHapticsEnabled = HapticFeedbackHelper.readSystemHapticsEnabled(this.resolver);
    }
}
