package app.core;

import android.os.Vibrator;

/**
 * A haptics playground tile's action: plays one effect on the vibrator. Built as (id, vibrator) it
 * plays a composition primitive, as (vibrator, id) a predefined effect.
 */
public final class VibrateAction implements SuspendFunction {
    public final int effectId;
    public final Vibrator vibrator;
    public final boolean primitive;

    public VibrateAction(int primitiveId, Vibrator vibrator) {
        this.effectId = primitiveId;
        this.vibrator = vibrator;
        this.primitive = true;
    }

    public VibrateAction(Vibrator vibrator, int predefinedId) {
        this.effectId = predefinedId;
        this.vibrator = vibrator;
        this.primitive = false;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (primitive) {
            HapticFeedbackHelper.playPrimitive(effectId, vibrator);
        } else {
            HapticFeedbackHelper.playPredefined(effectId, vibrator);
        }
        return Unit.INSTANCE;
    }
}
