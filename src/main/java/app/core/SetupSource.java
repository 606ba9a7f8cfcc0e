package app.core;

/** The theme editor's setup as the top padding change reaches it (PaddingUpdateContinuation 0); EditorSetup is it. */
public interface SetupSource {
}
