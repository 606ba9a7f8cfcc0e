/*
 * Runs one of five settings actions chosen by label, each written as a suspend lambda that takes
 * three arguments. invoke builds a fresh instance with the same label, copies the captured object
 * and the call's arguments into it, and runs invokeSuspend at once with Unit. invokeSuspend then
 * either launches a further coroutine in a scope taken from the captured or stored object, or
 * writes a boolean preference. For label 1 it instead returns a configured icon fade animation.
 */
package app.core;

import android.widget.ImageView;

import dralalio.launcher.notification.NotificationListener;

public final class SettingsSuspendLambda extends SuspendLambdaBase
        implements SuspendFunction3 {

    /**
     * Selects the branch in both invoke and invokeSuspend. invoke passes the same label to each
     * copy it builds, so the copy keeps this instance's behaviour.
     */
    public final int label;
    public final Object capturedValue;

    /**
     * state and enabled are filled in either by a constructor or by invoke right after
     * construction, before invokeSuspend reads them.
     */
    public Object state;
    public boolean enabled;

    /**
     * Label-0 form: captures the holder whose scope is later used for launching, together with the
     * flag passed on to the launched lambda; invoke sets state afterwards.
     */
    public SettingsSuspendLambda(ScopeHolder holder, boolean enable, Continuation2 completion) {
        super(3, completion);
        this.label = 0;
        this.capturedValue = holder;
        this.enabled = enable;
    }

    /**
     * Leaves state and enabled at their defaults; for labels 1 and 3, invoke sets both on the new
     * instance before calling invokeSuspend.
     */
    public SettingsSuspendLambda(Object captured, Continuation2 completion, int label) {
        super(3, completion);
        this.label = label;
        this.capturedValue = captured;
    }

    /**
     * Used for labels 2 and 4: the download manager or settings screen goes into state, and the
     * other component goes into capturedValue.
     */
    public SettingsSuspendLambda(Object state, Object component, Continuation2 completion, int label) {
        super(3, completion);
        this.label = label;
        this.state = state;
        this.capturedValue = component;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                AnimationContext animCtx = (AnimationContext) this.state;
                AppUtils.throwIfFailed(result);
                ScopeHolder holder = (ScopeHolder) this.capturedValue;
                CoroutineLauncher.launch(
                        holder.scope, null, 0,
                        new LauncherSuspendLambda(
                                holder, this.enabled, animCtx, null, 2),
                        3);
                return Unit.INSTANCE;
            case 1:
                ImageView iconView = (ImageView) this.capturedValue;
                ConnectionState state = (ConnectionState) this.state;
                boolean enable = this.enabled;
                AppUtils.throwIfFailed(result);
                // Fades the icon in (alpha 1, 200 ms, interpolatorIn) only when the flag is false
                // and the connection state is an ActiveMarker. Every other combination, e.g.
                // enabled true with any state, fades it out to alpha 0 over 250 ms. The animator
                // is returned rather than Unit.
                return (!enable && (state instanceof ActiveMarker))
                        ? iconView.animate().alpha(1.0f)
                                .setInterpolator(Interpolators.interpolatorIn)
                                .setDuration(200L)
                        : iconView.animate().alpha(0.0f)
                                .setInterpolator(Interpolators.interpolatorOut)
                                .setDuration(250L);
            case 2:
                boolean enable2 = this.enabled;
                AppUtils.throwIfFailed(result);
                IconPackDownloadManager manager =
                        (IconPackDownloadManager) this.state;
                CoroutineLauncher.launch(
                        manager.getNotifier(), null, 0,
                        new LauncherSuspendLambda(
                                enable2, manager, (SearchScreen) this.capturedValue, null, 4),
                        3);
                return Unit.INSTANCE;
            case 3:
                AnimationContext animCtx2 = (AnimationContext) this.state;
                boolean enable3 = this.enabled;
                AppUtils.throwIfFailed(result);
                ChannelHolder chHolder = (ChannelHolder) this.capturedValue;
                // Only an enabled flag launches the follow-up coroutine; a disabled flag writes
                // false to the contact-search key and launches nothing.
                if (enable3) {
                    CoroutineLauncher.launch(
                            chHolder.channel, null, 0,
                            new HomeLaunchCoroutine(chHolder, animCtx2, null, 14),
                            3);
                } else {
                    Strings.putBoolean(
                            chHolder.store,
                            "dralalio.launcher.key.ENABLE_CONTACT_SEARCH", false);
                }
                return Unit.INSTANCE;
            default:
                boolean enable4 = this.enabled;
                AppUtils.throwIfFailed(result);
                SettingsScreen2 screen = (SettingsScreen2) this.state;
                // The batching flag is stored for both values before anything is launched, so
                // disabling only stores false.
                Strings.putBoolean(
                        screen.preferences,
                        "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED",
                        enable4);
                if (enable4) {
                    CoroutineLauncher.launch(
                            screen.scope, null, 0,
                            new ReceiverCaptureLambda(
                                    (NotificationListener) this.capturedValue, screen, null, 2),
                            3);
                    // When the tracked screen has an enabled parent, its parent field moves one
                    // step further up, to that parent's enabled parent, which may be null. With no
                    // tracker or no enabled parent, nothing changes.
                    TrackedScreen tracker = ((ScreenTracker) screen.batchSettings).getScreenState();
                    if (tracker != null) {
                        TrackedScreen parent = tracker.getEnabledParent();
                        if (parent != null) {
                            tracker.parent = parent.getEnabledParent();
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object receiver, Object argument, Object continuation) {
        switch (this.label) {
            case 0:
                AnimationContext animCtx = (AnimationContext) receiver;
                Continuation2 completion = (Continuation2) continuation;
                SettingsSuspendLambda lambda = new SettingsSuspendLambda(
                        (ScopeHolder) this.capturedValue, this.enabled, completion);
                lambda.state = animCtx;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ConnectionState connState = (ConnectionState) receiver;
                boolean enable = (Boolean) argument;
                Continuation2 completion1 = (Continuation2) continuation;
                SettingsSuspendLambda lambda1 = new SettingsSuspendLambda(
                        (ImageView) this.capturedValue, completion1, 1);
                lambda1.state = connState;
                lambda1.enabled = enable;
                // Unlike the other labels, this branch returns what invokeSuspend yields, the icon
                // animator, to the caller.
                return lambda1.invokeSuspend(Unit.INSTANCE);
            case 2:
                // As the icon assistant's radio tile listener it is called (sheet, view, checked) (SelectableItem.onClick).
                boolean enable2 = (Boolean) (argument instanceof Boolean ? argument : continuation);
                Continuation2 completion2 = continuation instanceof Continuation2 ? (Continuation2) continuation : null;
                SettingsSuspendLambda lambda2 = new SettingsSuspendLambda(
                        (IconPackDownloadManager) this.state, (SearchScreen) this.capturedValue, completion2, 2);
                lambda2.enabled = enable2;
                lambda2.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                AnimationContext animCtx3 = (AnimationContext) receiver;
                boolean enable3 = (Boolean) argument;
                Continuation2 completion3 = (Continuation2) continuation;
                SettingsSuspendLambda lambda3 = new SettingsSuspendLambda(
                        (ChannelHolder) this.capturedValue, completion3, 3);
                lambda3.state = animCtx3;
                lambda3.enabled = enable3;
                lambda3.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                boolean enable4 = (Boolean) argument;
                Continuation2 completion4 = (Continuation2) continuation;
                SettingsSuspendLambda lambda4 = new SettingsSuspendLambda(
                        (SettingsScreen2) this.state, (NotificationListener) this.capturedValue, completion4, 4);
                lambda4.enabled = enable4;
                lambda4.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
