/*
 * Decides whether haptic feedback may play, plays it through Views or the Vibrator, and fills a
 * haptics playground page. The constructor asks the vibrator which composition primitives it
 * supports. It reads the app preference and the system vibration settings into hapticEnabled and
 * systemHapticsEnabled, then registers itself as a preference listener and a SettingsObserver for
 * later changes. Each perform*Haptic method checks isHapticsAllowed, which needs both flags,
 * before asking a View for feedback. On older platform levels they fall back to performTickHaptic
 * or performVirtualKeyHaptic, which check again. The static helpers build playground tiles and
 * play a predefined effect or a single primitive.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class HapticFeedbackHelper implements SharedPreferences.OnSharedPreferenceChangeListener, HapticFeedbackProvider, AnimationSource, HapticsHelperImpl, HapticHelper {

    public final SharedPreferences prefs;
    /**
     * App-level switch, read from the preference key with default true and kept current by
     * onSharedPreferenceChanged; forced false when there is no usable vibrator.
     */
    public boolean hapticEnabled;
    /**
     * System-level switch taken from readSystemHapticsEnabled; forced false when there is no
     * usable vibrator. Both flags must be true for isHapticsAllowed.
     */
    public boolean systemHapticsEnabled;
    /**
     * May be null when WidgetUtils.getVibrator finds none; the constructor and queryEffectSupport
     * check for that before using it.
     */
    public final Vibrator vibrator;
    /**
     * Main-looper Handler given to the settings observer, so its change callbacks are delivered on
     * the main thread.
     */
    public final Handler handler;
    /**
     * Primitive ids the vibrator reported as supported, in probe order; not changed after
     * construction.
     */
    public final Set supportedPrimitives;

    public HapticFeedbackHelper(Context context, SharedPreferences prefs) {
        this.prefs = prefs;
        handler = new Handler(Looper.getMainLooper());
        vibrator = WidgetUtils.getVibrator(context);
        Vibrator vibrator = this.vibrator;
        Set supported;
        // Primitives are probed only when a vibrator exists and FeatureFlags.isAtLeastR holds,
        // since arePrimitivesSupported is an API 30 call.
        if (vibrator != null && FeatureFlags.isAtLeastR) {
            int[] primitives;
            // The longer list adds THUD, SPIN and LOW_TICK, which are probed only when
            // FeatureFlags.isAtLeastS holds.
            if (FeatureFlags.isAtLeastS) {
                primitives = new int[]{VibrationEffect.Composition.PRIMITIVE_CLICK,
                                  VibrationEffect.Composition.PRIMITIVE_THUD,
                                  VibrationEffect.Composition.PRIMITIVE_SPIN,
                                  VibrationEffect.Composition.PRIMITIVE_QUICK_RISE,
                                  VibrationEffect.Composition.PRIMITIVE_SLOW_RISE,
                                  VibrationEffect.Composition.PRIMITIVE_QUICK_FALL,
                                  VibrationEffect.Composition.PRIMITIVE_TICK,
                                  VibrationEffect.Composition.PRIMITIVE_LOW_TICK};
            } else {
                primitives = new int[]{VibrationEffect.Composition.PRIMITIVE_CLICK,
                                  VibrationEffect.Composition.PRIMITIVE_QUICK_RISE,
                                  VibrationEffect.Composition.PRIMITIVE_SLOW_RISE,
                                  VibrationEffect.Composition.PRIMITIVE_QUICK_FALL,
                                  VibrationEffect.Composition.PRIMITIVE_TICK};
            }
            // The returned booleans line up with primitives by position, so support[k] answers for
            // primitives[k].
            boolean[] support = vibrator.arePrimitivesSupported(Arrays.copyOf(primitives, primitives.length));
            LinkedHashSet result = new LinkedHashSet<>();
            // i advances in step with the for-each loop to read the matching flag; with support
            // {true, false, true, ...} the first and third primitives are kept, and LinkedHashSet
            // keeps them in probe order.
            int i = 0; // index
            for (int primitive : primitives) {
                int index = i++;
                if (support[index]) {
                    result.add(primitive);
                }
            }
            supported = result;
        } else {
            // Without a vibrator or below that level, supportedPrimitives is
            // CredentialDefaults.EMPTY.
            supported = CredentialDefaults.EMPTY;
        }
        supportedPrimitives = supported;
        Vibrator v2 = vibrator;
        // No vibrator hardware: both flags are forced false and the constructor returns before
        // registering any listener or observer, so nothing here turns haptics back on later.
        if ((v2 == null) || !v2.hasVibrator()) {
            hapticEnabled = false;
            systemHapticsEnabled = false;
            return;
        }
        // A missing preference counts as enabled.
        hapticEnabled = this.prefs.getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", true);
        ContentResolver contentResolver = context.getContentResolver();
        systemHapticsEnabled = HapticFeedbackHelper.readSystemHapticsEnabled(contentResolver);
        // Registration comes after the initial reads, so any later change to the key reaches
        // onSharedPreferenceChanged.
        this.prefs.registerOnSharedPreferenceChangeListener(this);
        // One observer instance watches both system settings registered below.
        ContentObserver observer = new SettingsObserver(this, contentResolver, handler);
        // Follow changes to the system vibration settings.
        contentResolver.registerContentObserver(Settings.System.getUriFor("vibrate_on"),
                                   false,
                                   observer);
        contentResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED),
                                   false,
                                   observer);
    }

    /**
     * Passes this helper and the vibrator field, which may be null, to the runner along with the
     * effect id and callback.
     */
    public final EffectRunner createEffectRunner(int effectId, ActionFunction callback) {
        return new EffectRunner(this, vibrator, effectId, callback);
    }

    public final boolean performVirtualKeyHaptic(View view) {
        // Returns true whenever haptics are allowed, whatever the View reports, unlike the other
        // perform methods, which pass the View's own result back.
        if (!isHapticsAllowed()) return false;
        // CONFIRM is used only when FeatureFlags.isAtLeastR holds; otherwise CONTEXT_CLICK is
        // played.
        if (FeatureFlags.isAtLeastR) view.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
        else view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
        return true;
    }

    public final boolean performDragHaptic(View view, boolean isHovered) {
        // The newer path performs one View constant picked by isHovered. Older levels map hovered
        // to a tick and not hovered to the virtual-key haptic, each of which checks
        // isHapticsAllowed itself.
        if (FeatureFlags.isAtLeastOMr1) {
            if (!isHapticsAllowed()) return false;
            return view.performHapticFeedback(isHovered ? 7 : 3);
        } else if (isHovered) {
            return performTickHaptic(view);
        } else {
            return performVirtualKeyHaptic(view);
        }
    }

    public final boolean performAdaptiveHaptic(View view, boolean isStrong) {
        // When FeatureFlags.isAtLeastU is false, strong maps to the virtual-key haptic and weak to
        // a tick.
        if (FeatureFlags.isAtLeastU) {
            if (!isHapticsAllowed()) return false;
            return view.performHapticFeedback(isStrong ? 21 : 22);
        } else if (isStrong) {
            return performVirtualKeyHaptic(view);
        } else {
            return performTickHaptic(view);
        }
    }

    public final boolean performTickHaptic(View view) {
        if (!isHapticsAllowed()) return false;
        return view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
    }

    public final boolean performTextViewHaptic(TextView view, boolean isLong) {
        // On the fallback path a long press plays the virtual-key haptic and a short one a tick.
        if (FeatureFlags.isAtLeastR) {
            if (!isHapticsAllowed()) return false;
            return view.performHapticFeedback(isLong ? 16 : 17);
        } else if (isLong) {
            return performVirtualKeyHaptic(view);
        } else {
            return performTickHaptic(view);
        }
    }

    public final boolean isHapticsAllowed() {
        // False if either the app preference or the system setting is off, or if the constructor
        // found no vibrator.
        return hapticEnabled && systemHapticsEnabled;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the haptic key is acted on; changes to any other key are ignored.
        if (EqualityUtils.areEqual(key, "dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK")) {
            hapticEnabled = prefs.getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", true);
        }
    }

    @Override
    public Vibrator getVibrator() {
        return vibrator;
    }

    /** The haptics command's cached answer: the vibrator's own answer for EFFECT_TICK. */
    @Override
    public Boolean isSupported() {
        // Delegates to queryEffectSupport, so a null result means support is unknown.
        return queryEffectSupport();
    }

    /** Whether the view performed a haptic feedback when asked for one. */
    @Override
    public boolean detectSupport(View view) {
        return view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /**
     * Three-way answer for EFFECT_TICK: TRUE or FALSE only when the vibrator gives a definite YES
     * or NO. It is null below FeatureFlags.isAtLeastR, without a vibrator, for an answer array
     * whose length is not one, or for any other status such as unknown.
     */
    public final Boolean queryEffectSupport() {
        if (!FeatureFlags.isAtLeastR) return null;
        Vibrator vibrator = this.vibrator;
        if (vibrator == null) return null;
        int[] states = vibrator.areEffectsSupported(VibrationEffect.EFFECT_TICK);
        if (states.length != 1) return null;
        switch (states[0]) {
            case Vibrator.VIBRATION_EFFECT_SUPPORT_YES:
                return Boolean.TRUE;
            case Vibrator.VIBRATION_EFFECT_SUPPORT_NO:
                return Boolean.FALSE;
            default:
                return null;
        }
    }

    /**
     * Builds three sections on builder: composition primitives with per-primitive support,
     * predefined vibrator effects, and View feedback constants gated by SDK level. The vibrator is
     * used without a null check when FeatureFlags.isAtLeastS holds, so callers must pass a real
     * one.
     */
    public static void populatePlayground(Vibrator vibrator, PlaygroundPage builder) {
        builder.showCloseIcon = false;
        builder.setTitle("Haptics Playground", null);
        PlaygroundPage.addHeader(builder, "Primitives");
        if (FeatureFlags.isAtLeastS) {
            List effects = ListFactory.listOf(new IconRequest[]{
                new IconRequest("Click", VibrationEffect.Composition.PRIMITIVE_CLICK),
                new IconRequest("Tick", VibrationEffect.Composition.PRIMITIVE_TICK),
                new IconRequest("Low Tick", VibrationEffect.Composition.PRIMITIVE_LOW_TICK),
                new IconRequest("Thud", VibrationEffect.Composition.PRIMITIVE_THUD),
                new IconRequest("Spin", VibrationEffect.Composition.PRIMITIVE_SPIN),
                new IconRequest("Slow Rise", VibrationEffect.Composition.PRIMITIVE_SLOW_RISE),
                new IconRequest("Quick Rise", VibrationEffect.Composition.PRIMITIVE_QUICK_RISE),
                new IconRequest("Quick Fall", VibrationEffect.Composition.PRIMITIVE_QUICK_FALL)
            });
            // The ids are pulled out of the label–id pairs so that support can be asked in a
            // single arePrimitivesSupported call.
            ArrayList list = new ArrayList(CollectionUtils.collectionSizeOrDefault(effects, 10));
            for (Object entry : effects) {
                list.add(Integer.valueOf(((Number) ((IconRequest) entry).second).intValue()));
            }
            int[] ids = CollectionsHelper.toIntArray(list);
            boolean[] supportByType = vibrator.arePrimitivesSupported(Arrays.copyOf(ids, ids.length));
            // index keeps each tile matched with its flag in supportByType; an unsupported
            // primitive gets the "Unsupported" subtitle and false as its supported flag.
            int index = 0;
            for (Object entry : effects) {
                int effectIndex = index;
                ++index;
                IconRequest request = (IconRequest) entry;
                boolean supported = supportByType[effectIndex];
                String label = (String) request.first;
                int effectId = ((Number) request.second).intValue();
                PlaygroundPage.addCaretTile(builder, label, label, supported ? null : "Unsupported", new LabelledAction(label, null), new VibrateAction(effectId, vibrator), supported, 848);
            }
        } else {
            PlaygroundPage.addMessage(builder, "Only fully available on Android 12+", false, 14);
        }
        PlaygroundPage.addHeader(builder, "Predefined Effects");
        if (FeatureFlags.isAtLeastQ) {
            List effectNames = ListFactory.listOf(new IconRequest[]{
                new IconRequest("Click (2)", VibrationEffect.EFFECT_CLICK),
                new IconRequest("Double Click", VibrationEffect.EFFECT_DOUBLE_CLICK),
                new IconRequest("Heavy Click", VibrationEffect.EFFECT_HEAVY_CLICK),
                new IconRequest("Tick (2)", VibrationEffect.EFFECT_TICK)
            });
            for (Object single : effectNames) {
                IconRequest request = (IconRequest) single;
                String label = (String) request.first;
                int effectId = ((Number) request.second).intValue();
                // The (vibrator, id) argument order selects a different VibrateAction constructor
                // than the primitive tiles use; these tiles are built without any support query.
                PlaygroundPage.addCaretTile(builder, label, label, null, new LabelledAction(label, null), new VibrateAction(vibrator, effectId), false, 980);
            }
        } else {
            PlaygroundPage.addMessage(builder, "Only available on Android 10+", false, 14);
        }
        PlaygroundPage.addHeader(builder, "Predefined View Effects");
        List viewEffects = ListFactory.listOf(new ViewEffect[]{
            new ViewEffect(21, "Long Press", HapticFeedbackConstants.LONG_PRESS),
            new ViewEffect(21, "Clock Tick", HapticFeedbackConstants.CLOCK_TICK),
            new ViewEffect(23, "Context Click", HapticFeedbackConstants.CONTEXT_CLICK),
            new ViewEffect(21, "Keyboard Tap", HapticFeedbackConstants.KEYBOARD_TAP),
            new ViewEffect(27, "Keyboard Press", 3), // HapticFeedbackConstants.KEYBOARD_PRESS
            new ViewEffect(27, "Keyboard Release", HapticFeedbackConstants.KEYBOARD_RELEASE),
            new ViewEffect(21, "Virtual Key", HapticFeedbackConstants.VIRTUAL_KEY),
            new ViewEffect(27, "Virtual Key Release", HapticFeedbackConstants.VIRTUAL_KEY_RELEASE),
            new ViewEffect(27, "Text Handle Move", HapticFeedbackConstants.TEXT_HANDLE_MOVE),
            new ViewEffect(30, "Confirm", HapticFeedbackConstants.CONFIRM),
            new ViewEffect(30, "Reject", HapticFeedbackConstants.REJECT),
            new ViewEffect(30, "Gesture Start", HapticFeedbackConstants.GESTURE_START),
            new ViewEffect(30, "Gesture End", HapticFeedbackConstants.GESTURE_END),
            new ViewEffect(34, "Gesture Threshold Activate", HapticFeedbackConstants.GESTURE_THRESHOLD_ACTIVATE),
            new ViewEffect(34, "Gesture Threshold Deactivate", HapticFeedbackConstants.GESTURE_THRESHOLD_DEACTIVATE),
            new ViewEffect(34, "Drag Start", HapticFeedbackConstants.DRAG_START),
            new ViewEffect(34, "Toggle On", HapticFeedbackConstants.TOGGLE_ON),
            new ViewEffect(34, "Toggle Off", HapticFeedbackConstants.TOGGLE_OFF),
            new ViewEffect(34, "Segment Tick", HapticFeedbackConstants.SEGMENT_TICK),
            new ViewEffect(34, "Segment Frequent Tick", HapticFeedbackConstants.SEGMENT_FREQUENT_TICK)
        });
        for (Object effect : viewEffects) {
            ViewEffect viewEffect = (ViewEffect) effect;
            int sdkRequired = ((Number) viewEffect.first).intValue();
            String label = (String) viewEffect.second;
            int viewEffectId = ((Number) viewEffect.third).intValue();
            // Support here is only SDK_INT compared with the required level; e.g. "Confirm" needs
            // 30, so on SDK 29 it is marked unsupported with the subtitle "Only available on
            // Android SDK 30+".
            boolean supported = Build.VERSION.SDK_INT >= sdkRequired;
            PlaygroundPage.addCaretTile(builder, label, label, supported ? null : StringUtils.concat("Only available on Android SDK ", sdkRequired, "+"), new LabelledAction(label, null), new ImageContent(viewEffectId, 0), supported, 848);
        }
    }

    /**
     * Reads "vibrate_on" first and returns whether it equals 1, so any other value, such as 0,
     * means off and HAPTIC_FEEDBACK_ENABLED is not consulted. Only when that setting is missing
     * does it fall back to HAPTIC_FEEDBACK_ENABLED; when both are missing it returns true.
     */
    public static boolean readSystemHapticsEnabled(ContentResolver resolver) {
        Boolean result = null;
        try {
            result = Settings.System.getInt(resolver, "vibrate_on") == 1;
        } catch (Settings.SettingNotFoundException ignored) {
        }
        if (result != null) return result;
        try {
            result = Settings.System.getInt(resolver, Settings.System.HAPTIC_FEEDBACK_ENABLED) == 1;
        } catch (Settings.SettingNotFoundException ignored) {
        }
        if (result != null) return result;
        return true;
    }

    public static void playPredefined(int predefinedEffectId, Vibrator vibrator) {
        // The vibrator is used without a null check, so the caller must pass one.
        vibrator.vibrate(VibrationEffect.createPredefined(predefinedEffectId));
    }

    public static void playPrimitive(int primitiveEffectId, Vibrator vibrator) {
        VibrationEffect.Composition composition = VibrationEffect.startComposition();
        // Plays the single primitive at scale 1f, the top of the 0 to 1 range.
        composition.addPrimitive(primitiveEffectId, 1f);
        vibrator.vibrate(composition.compose());
    }

    /**
     * The same runner for a composition written as an ActionHandler (LauncherDialogAction's haptic cases, which
     * TaskDispatcher2 and the first-start logo pass).
     */
    public final EffectRunner createEffectRunner(int effectId, ActionHandler callback) {
        // Adapts the ActionHandler to an ActionFunction that forwards each invoke and returns its
        // result, then reuses the other overload.
        return createEffectRunner(effectId, new ActionFunction() {
            @Override
            public Object invoke(Object steps) {
                return callback.invoke(steps);
            }
        });
    }
}
