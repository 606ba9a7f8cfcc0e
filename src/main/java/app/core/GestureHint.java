package app.core;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

/**
 * The hint that the section scrollbar draws beside the finger (a swipe-up arrow) while it shows: its size, the
 * tinted drawable and the wallpaper lightness it was tinted for, its show animation, the pending dismissal (cancelled when a touch dismisses it)
 * and who is told when it is dismissed.
 */
public final class GestureHint {
    public final SectionScrollbar owner;
    public final float size;
    public final ValueAnimator showAnimator;
    public final Subscription dismissJob;
    public final Callback callback;
    public boolean showing;
    public Boolean wallpaperState;
    public Drawable drawable;

    public GestureHint(SectionScrollbar owner, float size, ValueAnimator showAnimator, Subscription dismissJob, Callback callback) {
        this.owner = owner;
        this.size = size;
        this.showAnimator = showAnimator;
        this.dismissJob = dismissJob;
        this.callback = callback;
    }

    /** Told when the hint is dismissed. */
    public interface Callback {
        void onDismissed();
    }
}
