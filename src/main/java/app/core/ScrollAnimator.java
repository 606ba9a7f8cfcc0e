/*
 * A Compose-state playback model over a LottieComposition, moved forward one frame at a time by
 * advance. Each call scales the time since the last frame by velocity and adds it to the raw
 * offset. When the result leaves the zero-to-one range, index moves by whole steps and the
 * remainder wraps. setPosition keeps the raw value in offset and a possibly snapped copy in
 * position, which getValue returns.
 */
package app.core;

import androidx.compose.foundation.MutatorMutex;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.airbnb.lottie.LottieComposition;

public final class ScrollAnimator implements ValueState {
    public final MutableState enabled;
    public final MutableState index;
    public final MutableState count;
    public final MutableState running;
    public final MutableState target;
    public final MutableState scale;
    public final MutableState snapToStep;
    public final State velocity;
    public final MutableState snapRule;
    public final MutableState offset;
    public final MutableState position;
    /**
     * Long.MIN_VALUE marks that no frame has been seen yet, so the first advance measures zero
     * elapsed time.
     */
    public final MutableState lastFrameNanos;
    public final State progress;
    public final MutatorMutex listener;

    public ScrollAnimator() {
        Boolean falseValue = Boolean.FALSE;
        enabled = CoroutineLauncher.mutableStateOf(falseValue);
        Integer one = 1;
        index = CoroutineLauncher.mutableStateOf(one);
        count = CoroutineLauncher.mutableStateOf(one);
        running = CoroutineLauncher.mutableStateOf(falseValue);
        target = CoroutineLauncher.mutableStateOf(null);
        scale = CoroutineLauncher.mutableStateOf(1.0F);
        snapToStep = CoroutineLauncher.mutableStateOf(falseValue);
        velocity = CoroutineLauncher.derivedStateOf(new ValueComputation(this, 1));
        snapRule = CoroutineLauncher.mutableStateOf(null);
        Float zero = 0.0F;
        offset = CoroutineLauncher.mutableStateOf(zero);
        position = CoroutineLauncher.mutableStateOf(zero);
        lastFrameNanos = CoroutineLauncher.mutableStateOf(Long.MIN_VALUE);
        progress = CoroutineLauncher.derivedStateOf(new ValueComputation(this, 0));
        // Created for its side effect only; the derived state is not kept.
        CoroutineLauncher.derivedStateOf(new ValueComputation(this, 2));
        listener = new MutatorMutex();
    }

    public static final void setEnabled(ScrollAnimator animator, boolean z) {
        animator.enabled.setValue(z);
    }

    /**
     * Returns true to keep going and false once it stops at limit or while a target is set; with
     * no composition in snapRule it returns true at once.
     */
    public static final boolean advance(ScrollAnimator animator, int limit, long frameNanos) {
        MutableState snapRuleState = animator.snapRule;
        MutableState offsetState = animator.offset;
        MutableState targetState = animator.target;
        State velocityState = animator.velocity;
        MutableState lastFrameState = animator.lastFrameNanos;
        LottieComposition value = (LottieComposition) snapRuleState.getValue();
        if (value == null) {
            return true;
        }
        long elapsed = ((Number) lastFrameState.getValue()).longValue() == Long.MIN_VALUE ? 0L
                : frameNanos - ((Number) lastFrameState.getValue()).longValue();
        lastFrameState.setValue(frameNanos);
        if (targetState.getValue() == null) {
            if (targetState.getValue() == null) {
                // Long division first truncates the gap to whole milliseconds, and the result is
                // then divided by the duration; 16,700,000 ns gives 16 ms, which is 0.016 of a
                // 1000 ms composition.
                float elapsedMs = elapsed / 1000000L / value.getDuration();
                float delta = ((Number) velocityState.getValue()).floatValue() * elapsedMs;
                float next;
                // next is how far the new offset lands past the edge it moves toward: below zero
                // when going backward, above one when going forward; a negative value means it is
                // still inside the range.
                if (((Number) velocityState.getValue()).floatValue() < 0.0F) {
                    next = 0.0F - (((Number) offsetState.getValue()).floatValue() + delta);
                } else {
                    next = ((Number) offsetState.getValue()).floatValue() + delta - 1.0F;
                }
                if (next < 0.0F) {
                    animator.setPosition(DurationMath.clamp(((Number) offsetState.getValue()).floatValue(), 0.0F, 1.0F) + delta);
                    return true;
                }
                // Crossing an edge counts one step, plus one more for each whole unit beyond it;
                // offset 0.8 plus delta 0.5 gives next 0.3, whole 0, one step and a new position
                // of 0.3.
                int whole = (int) (next / 1.0F);
                int wholeSteps = whole + 1;
                // Running past limit pins index at limit and stops.
                if (animator.getIndex() + wholeSteps > limit) {
                    animator.setPosition(animator.getProgress());
                    animator.setIndex(limit);
                    return false;
                }
                animator.setIndex(animator.getIndex() + wholeSteps);
                float fraction = next - whole * 1.0F;
                animator.setPosition(((Number) velocityState.getValue()).floatValue() < 0.0F ? 1.0F - fraction : 0.0F + fraction);
                return true;
            }
            CallbackRunner.run();
            return false;
        }
        CallbackRunner.run();
        return false;
    }

    /**
     * With snapToStep on, position is rounded down to a multiple of one frame's share; with 10
     * frames, 0.37 becomes about 0.3 while offset keeps 0.37.
     */
    public final void setPosition(float newPosition) {
        offset.setValue(newPosition);
        if ((Boolean) snapToStep.getValue()) {
            LottieComposition value = (LottieComposition) snapRule.getValue();
            if (value != null) {
                newPosition -= newPosition % (1.0F / value.getDurationFrames());
            }
        }
        position.setValue(newPosition);
    }

    public final void setIndex(int newIndex) {
        index.setValue(newIndex);
    }

    public final float getProgress() {
        return ((Number) progress.getValue()).floatValue();
    }

    public final int getIndex() {
        return ((Number) index.getValue()).intValue();
    }

    @Override
    public final Object getValue() {
        return ((Number) position.getValue()).floatValue();
    }
}
