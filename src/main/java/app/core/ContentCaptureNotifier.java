package app.core;

/**
 * Tells the platform's content capture about the views of one host view as they appear, change
 * and disappear.
 */
public interface ContentCaptureNotifier {
}
