package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A home-features row's handler (PrefActionHandler's role on that screen): kind 1 the notification
 * previews switch, which turns on only while the notification listener has access; kind 2 the lock
 * screen action switch, whose state is the lock screen controller's (it asks for what it needs and
 * writes the setting; the screen re-syncs the row); kind 0 the hidden apps row's click, which no file
 * shows more of.
 */
public final class FeatureRowHandler implements LinkClickListener, ChangeListener {
    public final HomeFeaturesScreen screen;
    public final int kind;

    public FeatureRowHandler(HomeFeaturesScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public boolean onChanged(ContextHolder holder, ClickTarget target, boolean value) {
        HomeFeaturesScreen screen = this.screen;
        switch (kind) {
            case 2: {
                LockScreenActionController controller = (LockScreenActionController) screen.lockScreenSettings;
                if (controller.getLockScreenActionEnabled() == value) {
                    return true;
                }
                CoroutineLauncher.launch(screen.scope, null, 0,
                        (Function2<Object, Object, Object>) (scope, continuation) ->
                                controller.setLockScreenAction(value, (kotlin.coroutines.Continuation) continuation), 3);
                return false;
            }
            default:
                return !value || ((NotificationDotsManager) screen.featureSettings).isListenerEnabled();
        }
    }

    @Override
    public boolean onLinkClick(MenuItemHolder item, ClickTarget target) {
        return false;
    }
}
