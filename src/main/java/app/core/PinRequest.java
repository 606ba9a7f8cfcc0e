package app.core;

import android.content.pm.ShortcutInfo;

/** A request to pin a shortcut: the shortcut and the serial number of its user. */
public final class PinRequest {
    public final ShortcutInfo shortcutInfo;
    public final long userSerial;

    public PinRequest(ShortcutInfo shortcutInfo, long userSerial) {
        this.shortcutInfo = shortcutInfo;
        this.userSerial = userSerial;
    }

    public long getUserSerial() {
        return userSerial;
    }
}
