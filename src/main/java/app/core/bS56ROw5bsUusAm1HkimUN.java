package app.core;

/**
 * A view whose drawing follows a progress value.
 */
public interface bS56ROw5bsUusAm1HkimUN {
    void setProgress(float progress);
}
