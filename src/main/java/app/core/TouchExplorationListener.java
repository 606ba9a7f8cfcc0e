package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

/**
 * Reacts to touch exploration being switched on or off: either for a hide-on-scroll behavior and
 * its view, or for a view holder's text field and container.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final int behaviorType;
    public final CoordinatorLayout.Behavior behavior;
    public final View view;
    public final ViewHolder owner;

    public TouchExplorationListener(CoordinatorLayout.Behavior behavior, View view, int type) {
        this.behaviorType = type;
        this.behavior = behavior;
        this.view = view;
        this.owner = null;
    }

    public TouchExplorationListener(ViewHolder viewHolder) {
        owner = viewHolder;
        this.behaviorType = -1;
        this.behavior = null;
        this.view = null;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        if (owner != null) {
            TextView binding = owner.textView;
            if (binding != null) {
                // Text views that accept input keep their existing accessibility setting.
                if (binding.getInputType() != 0) {
                    return;
                }
                // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is YES, so the container is hidden
                // while touch exploration is on.
                owner.container.setImportantForAccessibility(enabled ? 2 : 1);
            }
            return;
        }
        var type = behaviorType;
        var tag = view;
        var behavior = this.behavior;

        // Type 0 needs a HideBottomViewOnScrollBehavior, and any other type a
        // HideViewOnScrollBehavior; a mismatch throws on the cast.
        switch (type) {
            case 0: {
                var b = (HideBottomViewOnScrollBehavior) behavior;
                // Acts only when exploration is switched on and the view is scrolled away (state
                // 1); switching it off does nothing.
                if (enabled && b.isScrolledDown()) {
                    b.slideUp(tag);
                }
                break;
            }

            default: {
                var b = (HideViewOnScrollBehavior) behavior;
                if (enabled && b.isScrolledOut()) {
                    b.slideIn(tag);
                }
                break;
            }
        }
    }
}
