package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.ui.HomeActivity;

/**
 * A round of the arcade game on the home screen (RotaryDial is its model, BubbleCounterView its view), as its events
 * work with it (WidgetActionHandler2 0: the game is over, 1: a paddle hit the ball, 2: the ball hit a wall): the
 * round's scope, context and preferences, the dial, the activity and the game's view in it, the haptics, the round's
 * sounds and its lock (released a while after the end). While the round runs it is one of the dial's callbacks and one
 * of the activity's linked listeners; the end takes it off both. ActionContext, the name that WidgetActionHandler2
 * gives it, is a DI service and a tile action's context (BRIEF decision 2). SecretCommandHelper's ArcadeGame starts the
 * game: it is one thing with this round (rule 1) and makes it once the start's cycle has landed.
 */
public final class ArcadeGameController extends DelayedLockRelease implements SoundHolder {
    public final TaskScope fromVersion;
    public final Context tree;
    public final SharedPreferences prefs;
    public final RotaryDial dial;
    public final HomeActivity activity;
    /** The haptics (HapticFeedbackHelper: the effects of a hit and of the end). */
    public final HapticFeedbackHelper iconPack;
    /** The game's view, which the activity's overlay holds while the round runs. */
    public final View view;
    /** The effect of a hit. */
    public final EffectRunner helper;
    /** The round's loaded sounds; null until they are loaded, and then nothing plays. */
    public SoundSet sounds;

    public ArcadeGameController(TaskScope scope, Context context, SharedPreferences prefs, RotaryDial dial,
            HomeActivity activity, HapticFeedbackHelper haptics, View view, EffectRunner hitEffect) {
        super(null);
        this.fromVersion = scope;
        this.tree = context;
        this.prefs = prefs;
        this.dial = dial;
        this.activity = activity;
        this.iconPack = haptics;
        this.view = view;
        this.helper = hitEffect;
    }

    @Override
    public SoundSet getSounds() {
        return sounds;
    }

    /**
     * Plays the round's sound key in its scope, panned by pan (0 left, 1 right) at pitch 1. As a compiled call with
     * defaults: mask bit 2 leaves pan out (the middle), bit 4 the pitch.
     */
    public static void runAction(ArcadeGameController game, int key, float pan, int mask) {
        float at = (mask & 2) != 0 ? 0.5f : pan;
        CoroutineLauncher.launch(game.fromVersion, null, 0, new SoundPlayCoroutine(game, key, at, 1.0f, null), 2);
    }

    /** A score as the game shows it (the locale's digit grouping). */
    public static String formatNumber(int score) {
        return ScoreFormatter.format(score);
    }
}
