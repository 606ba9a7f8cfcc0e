package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A home-features row's handler (PrefActionHandler's role on that screen): kind 1 the notification
 * previews switch, which turns on only while the notification listener has access; kind 2 the lock
 * screen action switch, whose state is the lock screen controller's (it asks for what it needs and
 * writes the setting; the screen re-syncs the row); kind 0 the hidden apps row's click, which closes the
 * settings for the home screen (as the move home widget row does) and opens the hidden apps page there
 * (HiddenAppsController, through the home screen's HideAppsHost as ActionDispatcher8 6 does).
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
        android.app.Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
        if (activity instanceof dralalio.launcher.settings.SettingsActivity) {
            activity.finish();
        }
        SectionHost host = org.koin.java.KoinJavaComponent.get(SectionHost.class);
        HideAppsHost pages = new HiddenAppsNavigator(null, new PrivateSpaceTarget(host), screen.parentScreen);
        pages.navigate(new HiddenAppsController(pages.target.context));
        return true;
    }
}
