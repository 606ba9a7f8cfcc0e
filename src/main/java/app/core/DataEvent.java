package app.core;

import android.media.session.MediaController;

/**
 * The media now playing, as MediaSessionTracker hands it on: the session's controller, the
 * tracker's sequence number of this media (kept while only its notification is updated) and the
 * notification that stands for it.
 */
public final class DataEvent {
    public final MediaController controller;
    public final int flags;
    public final NotificationEntry entry;

    public DataEvent(MediaController controller, int flags, NotificationEntry entry) {
        this.controller = controller;
        this.flags = flags;
        this.entry = entry;
    }
}
