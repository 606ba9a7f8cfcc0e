package app.core;

/**
 * A view whose drawing follows a progress value.
 */
public interface ProgressView {
    void setProgress(float progress);
}
