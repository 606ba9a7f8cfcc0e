package app.core;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener implements android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener {
    public final ViewHolder owner;

    public TouchExplorationListener(ViewHolder viewHolder) {
        owner = viewHolder;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean isEnabled) {
        TextView binding;
        binding = owner.textView;
        if (binding != null) {
            // Text views that accept input keep their existing accessibility setting.
            if (binding.getInputType() != 0) {
                return;
            }
            // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is YES, so the container is hidden while
            // touch exploration is on.
            owner.container.setImportantForAccessibility(isEnabled ? 2 : 1);
        }
    }
}
