package app.core;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;

import dralalio.launcher.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Animations of views: one spring per view and property, shared by everyone who animates that property.
 * A view's springs are kept in its own tag, so they go when the view goes.
 */
public final class ViewAnimations {
    private static final Object SPRINGS = new Object();

    private ViewAnimations() {
    }

    /** The spring that animates the property of the view, made on first use. */
    public static BannerState forProperty(View view, DynamicAnimation.ViewProperty property) {
        synchronized (SPRINGS) {
            @SuppressWarnings("unchecked")
            Map<DynamicAnimation.ViewProperty, BannerState> springs =
                    (Map<DynamicAnimation.ViewProperty, BannerState>) view.getTag(R.id.view_springs);
            if (springs == null) {
                springs = new HashMap<>();
                view.setTag(R.id.view_springs, springs);
            }
            BannerState spring = springs.get(property);
            if (spring == null) {
                spring = new BannerState(view, property);
                springs.put(property, spring);
            }
            return spring;
        }
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** The system's animator duration scale (0 when animations are off), as AnimationSettings reads it. */
    public static final float durationScale = AnimationSettings.durationScale;

    /**
     * Fades view out while it slides by (translationX, translationY); the returned animation runs
     * unless the caller changes it first. defaultsMask is the compiled default-arguments mask of the
     * callers and chooses nothing here.
     */
    public static android.view.ViewPropertyAnimator fadeOutSlide(View view, float translationX, float translationY, int defaultsMask) {
        return view.animate()
                .alpha(0f)
                .translationXBy(translationX)
                .translationYBy(translationY)
                .setInterpolator(Interpolators.fadeOut);
    }

    /**
     * Fades view in while it slides from (translationX, translationY) away to where it stands.
     * Unless fromCurrentAlpha, the view starts transparent. defaultsMask is the compiled
     * default-arguments mask of the callers and chooses nothing here.
     */
    public static android.view.ViewPropertyAnimator fadeInSlide(float translationX, float translationY, int defaultsMask, View view,
            boolean fromCurrentAlpha) {
        if (!fromCurrentAlpha) {
            view.setAlpha(0f);
        }
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
        return view.animate()
                .alpha(1f)
                .translationX(0f)
                .translationY(0f)
                .setInterpolator(Interpolators.fadeIn);
    }

    /** Fades view in where it stands (fadeInSlide without a slide). */
    public static android.view.ViewPropertyAnimator fadeIn(View view, boolean fromCurrentAlpha) {
        return fadeInSlide(0f, 0f, 0, view, fromCurrentAlpha);
    }
}
