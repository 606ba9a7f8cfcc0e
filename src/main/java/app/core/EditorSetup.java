/*
 * Keeps a WorkScope derived from the work context with a "SetupEditorImpl" name element, plus the
 * dock fragment's dispatcher, the animation config and the settings fragment; scheduleSetup
 * launches a SetupTask in that scope for a given ActionHandler.
 */
package app.core;

public final class EditorSetup implements SetupEditor, SetupSource {
    public final Dispatcher dispatcher;
    public final WorkScope logger;
    public final AnimationConfig context;
    public final SettingsFragment host;

    public EditorSetup(final DockFragment dockFragment, WorkContext workContext, SettingsFragment settingsFragment, final AnimationConfig animationConfig) {
        this.host = settingsFragment;
        this.context = animationConfig;
        this.logger = BitmapScaler.scopeWith(workContext, new CoroutineNameElement("SetupEditorImpl"));
        // Fails with ClassCastException unless the dock fragment is a DockFragmentImpl.
        this.dispatcher = ((DockFragmentImpl) dockFragment).dispatcher;
    }

    public final void scheduleSetup(ActionHandler handler) {
        SetupTask task = new SetupTask(this, handler, null, 23);
        CoroutineLauncher.launch(this.logger, null, 0, task, 3);
    }
}
