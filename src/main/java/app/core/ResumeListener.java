package app.core;

/** Told when its screen resumes, and when rows whose event time has passed should be refreshed. */
public interface ResumeListener {
    void onResume();

    void expireOldItems();
}
