package app.core;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Animations of views: one spring per view and property, shared by everyone who animates that property. */
public final class ViewAnimations {
    private static final WeakHashMap<View, Map<DynamicAnimation.ViewProperty, BannerState>> SPRINGS = new WeakHashMap<>();

    private ViewAnimations() {
    }

    /** The spring that animates the property of the view, made on first use. */
    public static BannerState forProperty(View view, DynamicAnimation.ViewProperty property) {
        synchronized (SPRINGS) {
            Map<DynamicAnimation.ViewProperty, BannerState> springs = SPRINGS.get(view);
            if (springs == null) {
                springs = new HashMap<>();
                SPRINGS.put(view, springs);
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
}
