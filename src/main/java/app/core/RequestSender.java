package app.core;

/** What the attribution session reports are sent with, as the container hands it to SessionReporter. */
public interface RequestSender {
}
