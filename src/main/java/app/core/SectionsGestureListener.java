package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * Gestures on the full-screen video's list of what is new (FullScreenVideoFragment): a tap on the
 * collapsed list expands it, an upward fling expands it and a downward fling from its top collapses it.
 */
public final class SectionsGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final FullScreenVideoFragment fragment;
    public final View layout;
    public final View scrim;
    public final NestedScrollView scrollView;
    public final ImageView expandIndicator;

    public SectionsGestureListener(FullScreenVideoFragment fragment, View layout, View scrim, NestedScrollView scrollView, ImageView expandIndicator) {
        this.fragment = fragment;
        this.layout = layout;
        this.scrim = scrim;
        this.scrollView = scrollView;
        this.expandIndicator = expandIndicator;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (fragment.sectionsExpanded) {
            return false;
        }
        toggle();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean expanded = fragment.sectionsExpanded;
        if ((!expanded && velocityY < 0) || (expanded && velocityY > 0 && scrollView.getScrollY() == 0)) {
            toggle();
            return true;
        }
        return false;
    }

    private void toggle() {
        fragment.toggleSections((ConstraintLayout) layout, scrim, scrollView, expandIndicator);
    }
}
