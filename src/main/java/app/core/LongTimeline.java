package app.core;

import java.util.Map;

/**
 * Told how a network request ended: its URL, status code, error (null when there is none), body
 * and response headers (CueList and ProxyHolder hand it on).
 */
public interface LongTimeline {
    void notifyFailure(String url, int status, Throwable error, byte[] body, Map headers);
}
