package app.core;

/** The continuation that a preference migration step resumes when it ends (PreferenceMigrationStep's completion). */
public interface ResumeHandle extends Continuation2 {
}
