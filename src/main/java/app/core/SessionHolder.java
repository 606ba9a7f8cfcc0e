package app.core;

import android.media.metrics.LogSessionId;

/** The player that media logs are tagged for, known by its log session id. */
public final class SessionHolder {
    private final LogSessionId sessionId;

    public SessionHolder(LogSessionId sessionId) {
        this.sessionId = sessionId;
    }

    public LogSessionId getSessionId() {
        return sessionId;
    }
}
