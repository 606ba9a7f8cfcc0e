package app.core;

/** Told when its screen resumes. */
public interface ResumeListener {
    void onResume();
}
