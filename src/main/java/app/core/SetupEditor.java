package app.core;

/** The theme editor's setup (EditorSetup, "SetupEditorImpl"): schedules a setup step, run in the editor's own scope. */
public interface SetupEditor {
    void scheduleSetup(ActionHandler handler);
}
