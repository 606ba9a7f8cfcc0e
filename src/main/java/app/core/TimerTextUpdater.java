/*
 * Fades a TextView in during an animation and shows the elapsed part of a duration as
 * hours:minutes. Each frame sets alpha to the animated fraction; reaching the shared threshold
 * plays a tick haptic and moves the threshold to counter × 0.02.
 */
package app.core;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

public final class TimerTextUpdater implements ValueAnimator.AnimatorUpdateListener{
    public final TimerState state;
    public final DialogBuilder host;
    public final TextView textView;
    public final RetryCounter counter;
    public final long durationMillis;
    public TimerTextUpdater(TextView textView,TimerState state,DialogBuilder host,RetryCounter counter,long durationMillis){
        this.textView = textView;
        this.state = state;
        this.host = host;
        this.counter = counter;
        this.durationMillis = durationMillis;
    }
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float fraction = valueAnimator.getAnimatedFraction();
        textView.setAlpha(fraction);
        if (fraction >= state.threshold) {
            ((HapticFeedbackHelper) host.toggleHandler).performTickHaptic(textView);
            counter.value++;
            // There is at most one tick per frame: counter 3 gives a threshold of 0.06, and a jump
            // past several thresholds catches up on later frames.
            state.threshold =counter.value*0.02f;
        }
        // elapsed part of the duration as hours:minutes
        long millis = (long)(durationMillis * fraction);
        // Hours don't wrap: 5,400,000 ms at fraction 0.5 is 2,700,000 ms, shown as 0:45.
        long hours = (millis / 3600000);
        long minutes = (millis / 60000) % 60;
        Object[] objArr = {Long.valueOf(hours), Long.valueOf(minutes)};
        String newTime = String.format(Locale.getDefault(), "%d:%02d", Arrays.copyOf(objArr, 2));
        //텍스트 설정
        textView.setText(newTime);
    }
}
