package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final int behaviorType;
    public final ViewBehavior behavior;
    public final View view;

    public TouchExplorationListener(ViewBehavior behavior, View view, int type) {
        this.behaviorType = type;
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        var type = behaviorType;
        var tag = view;
        var behavior = this.behavior;

        // Type 0 needs a HideBottomViewOnScrollBehavior, and any other type a
        // HideViewOnScrollBehavior; a mismatch throws on the cast.
        switch (type) {
            case 0: {
                var b = (HideBottomViewOnScrollBehavior) behavior;
                // Acts only when exploration is switched on and this field equals 1; switching it
                // off does nothing.
                if (enabled && b.dsjbxJuHFTs6SQL8V == 1) {
                    app.core.EPIMZYN1uVn50OWK474PFgfEJ(tag);
                }
                break;
            }

            default: {
                var b = (HideViewOnScrollBehavior) behavior;
                if (enabled && b.dsjbxJuHFTs6SQL8V == 1) {
                    b.lQUsK7bzBYd5Oom0DSD(tag);
                }
                break;
            }
        }
    }
}
