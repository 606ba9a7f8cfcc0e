package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.ui.HomeActivity;

import kotlinx.coroutines.CoroutineScope;

/**
 * The arcade game that the secret command starts over the home screen (SecretCommandHelper): a ball between two
 * paddles, its state a RotaryDial that BubbleCounterView draws and moves. The game listens to its dial
 * (WidgetActionHandler2: 1 on each paddle hit, 2 on each wall bounce, 0 when the ball is out; it is one of the
 * activity's linked listeners while it runs, and the end takes it off both), plays its sounds
 * (SoundPlayCoroutine) and haptics, and keeps the best score in prefs. Its lock (DelayedLockRelease) is released 2 s
 * after the game ends (LauncherSuspendLambda3 9).
 */
public class ArcadeGame extends DelayedLockRelease implements SoundHolder {
    public final HomeActivity activity;
    /** The context the game's texts come from (the home screen). */
    public final Context tree;
    /** The scope the game's coroutines (sounds, the end dialog) run in. */
    public final TaskScope fromVersion;
    public final SharedPreferences prefs;
    public final DialogHost dialogHost;
    public final ErrorReporter errorReporter;
    public final Object analytics;
    public final Object remoteConfig;
    /** The haptic feedback (a HapticFeedbackHelper), whose effect the game's end plays. */
    public final Object iconPack;
    /** The haptic effect of a hit or a bounce. */
    public final EffectRunner helper;
    public final RotaryDial dial = new RotaryDial();
    /** The game's view over the home screen. */
    public View view;
    /** The game's sounds; null while none are loaded (no file ships them), so nothing plays. */
    public SoundSet sounds;

    public ArcadeGame(HomeActivity activity, CoroutineScope scope, SharedPreferences prefs, DialogHost dialogHost,
            ErrorReporter errorReporter, Object analytics, Object remoteConfig, HapticsHelper haptics) {
        super(null);
        this.activity = activity;
        this.tree = activity;
        this.fromVersion = scope instanceof TaskScope ? (TaskScope) scope : scope::getCoroutineContext;
        this.prefs = prefs;
        this.dialogHost = dialogHost;
        this.errorReporter = errorReporter;
        this.analytics = analytics;
        this.remoteConfig = remoteConfig;
        this.iconPack = haptics;
        this.helper = ((HapticFeedbackHelper) iconPack).createEffectRunner(3, new WidgetActionHandler2(3));
        // While the game runs it is one of its dial's callbacks and one of the home screen's linked listeners; its end
        // (WidgetActionHandler2 0) takes it off both.
        dial.callbacks.add(this);
        activity.linkableListeners.add(this);
        // The game's view goes over the home screen, drawn in the app's font, and runs from the next frame on.
        BubbleCounterView counter = new BubbleCounterView(activity,
                dial, (FontSettings) org.koin.java.KoinJavaComponent.get(FontSettings.class, null, null));
        view = counter;
        activity.contentRoot.addView(counter);
        counter.choreographer.postFrameCallback(counter);
    }

    @Override
    public SoundSet getSounds() {
        return sounds;
    }

    /**
     * Plays the game's sound number sound, panned to pan (0 left, 1 right) at pitch 1; mask bit 2 leaves pan at its
     * default, the middle.
     */
    public static void runAction(ArcadeGame game, int sound, float pan, int mask) {
        if ((mask & 2) != 0) {
            pan = 0.5f;
        }
        CoroutineLauncher.launch(game.fromVersion, DispatcherHolder.DEFAULT, 0, new SoundPlayCoroutine(game, sound, pan, 1f, null), 2);
    }
}
