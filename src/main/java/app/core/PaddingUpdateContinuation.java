/*
 * Packs three coroutine lambdas into one class, chosen by stateIndex. compute creates a fresh
 * instance for the given argument and runs its invokeSuspend once with the unit value, without
 * suspending. Kind 0 takes the top padding from a ThemeTopPaddingConfiguration, logs it twice and
 * schedules a ConfigChange through the receiver's editorSetup. Kind 1 writes a number to a Slider,
 * but only when it does not exceed the slider's upper bound. Kind 2 ignores its argument and
 * forwards the float stored at construction to the holder's FloatCallback.
 */
package app.core;

import com.google.android.material.slider.Slider;

public final class PaddingUpdateContinuation extends SuspendLambda implements SuspendFunction1 {
    // Selects which lambda body runs: 0 = top padding, 1 = slider value, 2 = float callback
    public final int stateIndex;
    public final Object receiver;
    /**
     * For kinds 0 and 1, create or compute fills this from the argument. For kind 2, the first
     * constructor sets it and create copies it into each new instance.
     */
    public float topPadding;

    public PaddingUpdateContinuation(PaddingConfigHolder holder, float value, Continuation2 completion) {
        super(2, completion);
        // This constructor always produces kind 2.
        stateIndex = 2;
        receiver = holder;
        topPadding = value;
    }

    public PaddingUpdateContinuation(Object target, Continuation2 completion, int kind) {
        super(2, completion);
        stateIndex = kind;
        receiver = target;
    }

    @Override
    public final Object invokeSuspend(Object result) 
    {
        int state = stateIndex;
        Iggxu3NMIiEWlZaeE unit = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        Object receiver = this.receiver;
        switch (state) {
            case 0:
                {
                     float topPadding = this.topPadding;
                     // The incoming result is checked before any logging or scheduling takes
                     // place.
                     Preconditions.throwIfFailed(result);
                     LogcatLogger logger = AppLog.logger;
                     logger.log("External top padding change detected: newConfiguration=" //$NON-NLS-1$
                             .concat(ThemeTopPaddingConfiguration.describe(topPadding)));
                     EditorSetup editorSetup = (EditorSetup) (SetupSource) ((PrivacyPolicyClickListener) receiver).editorSetup;
                     logger.log("Setting top padding configuration: " //$NON-NLS-1$
                             .concat(ThemeTopPaddingConfiguration.describe(topPadding)));
                     // The value scheduled here is the one just logged twice.
                     editorSetup.scheduleSetup(new ConfigChange(6, topPadding));
                     return unit;
                }
            case 1:
                {
                    float topPadding = this.topPadding;
                    Preconditions.throwIfFailed(result);
                    Slider slider = (Slider) receiver;
                    // Only values at or below the slider's upper bound are applied. Any other
                    // value leaves the slider as it was.
                    if (topPadding <= slider.getValueTo()) {
                        slider.setValue(topPadding);
                    }
                    return unit;
                }
            default:
                {
                    Preconditions.throwIfFailed(result);
                    CallbackHolder callback = ((PaddingConfigHolder) receiver).callback;
                    float topPadding = this.topPadding;
                    ((FloatCallback) callback).onValue(topPadding);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        int state = stateIndex;
        Object receiver = this.receiver;
        switch (state) {
            case 0:
                {
                    PaddingUpdateContinuation continuation = new PaddingUpdateContinuation((PrivacyPolicyClickListener) receiver, completion, 0);
                    // A value of any other type fails this cast with ClassCastException.
                    continuation.topPadding = ((ThemeTopPaddingConfiguration) value).topPaddingPercentage;
                    return continuation;
                }
            case 1:
                {
                    PaddingUpdateContinuation continuation = new PaddingUpdateContinuation((Slider) receiver, completion, 1);
                    continuation.topPadding = ((Number) value).floatValue();
                    return continuation;
                }
            default:
                // The value argument is not read; the new instance carries this instance's
                // topPadding.
                return new PaddingUpdateContinuation((PaddingConfigHolder) receiver, topPadding, completion);
        }
    }

    @Override
    public final Object compute(Object value, Object completion) 
    {
        int state = stateIndex;
        Iggxu3NMIiEWlZaeE unit = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        switch (state) {
            case 0:
                {
                    float topPadding = ((ThemeTopPaddingConfiguration) value).topPaddingPercentage;
                    Continuation2 callerCompletion = (Continuation2) completion;
                    // Builds the instance directly rather than calling create, with the same
                    // result as create's kind 0 branch.
                    PaddingUpdateContinuation continuation = new PaddingUpdateContinuation((PrivacyPolicyClickListener) receiver, callerCompletion, 0);
                    continuation.topPadding = topPadding;
                    continuation.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    float floatValue = ((Number) value).floatValue();
                    ((PaddingUpdateContinuation) create((Continuation2) completion, floatValue)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    AppCoroutineScope scope = (AppCoroutineScope) value;
                    ((PaddingUpdateContinuation) create((Continuation2) completion, scope)).invokeSuspend(unit);
                    return unit;
                }
        }
    }
}
