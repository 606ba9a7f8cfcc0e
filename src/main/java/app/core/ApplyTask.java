package app.core;

/**
 * The icon assistant page's switch (DialogAction 11, kind 2): turns the assistant on or off, stored under the key that
 * AssistantSettingsImpl reads. Called as a toggle is, with the page and the new state.
 */
public final class ApplyTask implements SuspendFunction3 {
    public final IconPackController controller;
    public final AssistantScreen screen;
    public final int kind;

    public ApplyTask(IconPackController controller, AssistantScreen screen, Object completion, int kind) {
        this.controller = controller;
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object page, Object enabled, Object continuation) {
        AssistantSettingsImpl settings = (AssistantSettingsImpl) controller.assistantSettings;
        settings.preferences.edit().putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED",
                Boolean.TRUE.equals(enabled)).apply();
        return kotlin.Unit.INSTANCE;
    }
}
