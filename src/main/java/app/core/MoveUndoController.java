/*
 * Drives a draggable bar with a line, a move button and an undo button; positions are the bar's
 * vertical center, clamped by the subclass, and the bar springs to each target. The undo button
 * shows whenever the stored position differs from the subclass's end position, and tapping it
 * springs the bar back there. On global layout the bar snaps to its rest position and grows in;
 * hideLine reverses this and then posts a task to the host.
 */
package app.core;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.PathInterpolator;

import dralalio.launcher.R;

public abstract class MoveUndoController implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {
    public final View lineView;
    public final UiHost parent;
    public int position;
    public final BannerState positionAnimation;
    public boolean moveVisible;
    public boolean undoVisible;
    public final Spring softSpring;
    public final Spring stiffSpring;
    public final View undoButton;
    public final View undoTouchTarget;
    public final View root;
    public final View moveButton;

    /**
     * Registers itself for undo clicks and hands the root's touches to the host, so dragging is
     * handled by the host.
     */
    public MoveUndoController(UiHost launcherActivity, View view) {
        this.parent = launcherActivity;
        this.root = view;
        this.lineView = view.findViewById(R.id.line);
        this.moveButton = view.findViewById(R.id.move_button);
        this.undoButton = view.findViewById(R.id.undo_button);
        this.undoTouchTarget = view.findViewById(R.id.undo_button_touch_target);
        // Critically damped, stiff spring for moves without velocity, so the bar settles without
        // overshoot.
        Spring spring = new Spring(0.0f);
        spring.setDampingRatio(1.0f);
        spring.setStiffness(500.0f);
        this.stiffSpring = spring;
        // Softer, underdamped spring used after a fling, letting the bar overshoot slightly before
        // settling.
        Spring spring2 = new Spring(0.0f);
        spring2.setDampingRatio(0.85f);
        spring2.setStiffness(200.0f);
        this.softSpring = spring2;
        BannerState banner = new BannerState(view, BannerState.positionProperty);
        banner.value = 0.0f;
        this.positionAnimation = banner;
        undoTouchTarget.setOnClickListener(this);
        view.setOnTouchListener(launcherActivity);
    }

    /**
     * Shows undo exactly when the stored position is not the end position; the result is null when
     * visibility is unchanged.
     */
    public static ViewPropertyAnimator updateUndo(MoveUndoController moveUndoController) {
        return moveUndoController.setUndoVisible(moveUndoController.position != moveUndoController.getEndPosition());
    }

    public final void animateLineTo(int i, float f) {
        View view = this.root;
        // the position is the view's center; convert it to the top edge
        float height = i - (view.getHeight() / 2.0f);
        if (height >= 0.0f) {
            // Example: center 300 on a 100-high bar gives top 250; a zero velocity picks the stiff
            // spring, any other velocity the soft one.
            Spring spring = f == 0.0f ? this.stiffSpring : this.softSpring;
            BannerState banner = this.positionAnimation;
            banner.spring = spring;
            banner.velocity = f;
            banner.animateTo(height);
            return;
        }
        // A negative top is reported as an error and the bar is left where it is.
        ErrorReporter.report(StringFormatter.format(view.getHeight(), ") / 2f)", new StringBuilder("Animating to negative position ").append(height).append(" = ").append(i).append("-(")));
    }

    public void hideLine() {
        ViewPropertyAnimator animate = this.lineView.animate();
        animate.scaleX(0.0f);
        animate.setDuration(250L);
        PathInterpolator interpolator = MotionInterpolators.accelerate;
        animate.setInterpolator(interpolator);
        setUndoVisible(false);
        ViewPropertyAnimator moveAnimator = setMoveVisible(false);
        if (moveAnimator != null) {
            moveAnimator.setDuration(250L);
            moveAnimator.setInterpolator(interpolator);
        }
        UiHostBase host = this.parent;
        // The host task is posted after 250 ms, matching the duration of the hide animations
        // started above.
        host.root.getHandler().postDelayed(new ReopenTask(15, host), 250L);
    }

    public abstract int getEndPosition();

    public abstract int getRestPosition();

    @Override
    public final void onClick(View view) {
        // The current center is recomputed from the view's Y and half its height; the bar moves
        // only when it is not already at the end position.
        if (((int) ((this.root.getHeight() / 2.0f) + this.root.getY())) != getEndPosition()) {
            setPosition(getEndPosition(), 0.0f);
        }
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Layout resets the stored position to the rest position and places the bar there at once,
        // without a spring.
        float restPosition = this.position = getRestPosition();
        View view = this.root;
        view.setY(restPosition - (view.getHeight() / 2.0f));
        View view2 = this.lineView;
        // Scaling grows and shrinks around a point two-thirds across the line.
        view2.setPivotX((view2.getWidth() * 2.0f) / 3.0f);
        ViewPropertyAnimator animate = view2.animate();
        animate.scaleX(1.0f);
        long j = 400;
        animate.setDuration(j);
        animate.setInterpolator(MotionInterpolators.decelerate);
        if (!this.moveVisible) {
            this.moveVisible = true;
            ViewPropertyAnimator scaleX = this.moveButton.animate().scaleX(1.0f);
            scaleX.scaleY(1.0f);
            scaleX.setStartDelay(0L);
            scaleX.setDuration(j);
            scaleX.setInterpolator(MotionInterpolators.decelerate);
        }
        // Undo starts appearing 100 ms after the line and move button begin growing.
        ViewPropertyAnimator updateUndo = updateUndo(this);
        if (updateUndo != null) {
            updateUndo.setStartDelay(100L);
        }
    }

    public final ViewPropertyAnimator setUndoVisible(boolean z) {
        boolean z2 = this.undoVisible;
        // Returns null when nothing changes, so callers must null-check before adjusting the
        // animator.
        if (z2 == z) {
            return null;
        }
        this.undoVisible = z;
        boolean z3 = this.undoVisible;
        // The touch target toggles between VISIBLE and GONE, so a hidden undo button cannot be
        // tapped.
        this.undoTouchTarget.setVisibility(z3 ? 0 : 8);
        ViewPropertyAnimator animate = this.undoButton.animate();
        animate.scaleX(z3 ? 1.0f : 0.0f);
        animate.scaleY(z3 ? 1.0f : 0.0f);
        animate.setStartDelay(0L);
        animate.setDuration(z3 ? 400L : 250L);
        animate.setInterpolator(z3 ? MotionInterpolators.decelerate : MotionInterpolators.accelerate);
        // Hiding spins the button a full turn backwards while it shrinks.
        animate.rotation(z3 ? 0.0f : -360.0f);
        return animate;
    }

    public int setPosition(int i, float f) {
        // Clamping happens before storing, so the stored and returned position is the clamped one.
        int clampPosition = clampPosition(i);
        this.position = clampPosition;
        updateUndo(this);
        // only animate when the target differs from the current center or a fling velocity is given
        if (clampPosition != ((int) ((this.root.getHeight() / 2.0f) + this.root.getY())) || f != 0.0f) {
            animateLineTo(clampPosition, f);
        }
        return clampPosition;
    }

    public final ViewPropertyAnimator setMoveVisible(boolean z) {
        if (this.moveVisible == z) {
            return null;
        }
        this.moveVisible = z;
        ViewPropertyAnimator scaleX = this.moveButton.animate().scaleX(z ? 1.0f : 0.0f);
        scaleX.scaleY(z ? 1.0f : 0.0f);
        scaleX.setStartDelay(0L);
        scaleX.setDuration(z ? 400L : 250L);
        scaleX.setInterpolator(z ? MotionInterpolators.decelerate : MotionInterpolators.accelerate);
        return scaleX;
    }

    public abstract int clampPosition(int i);
}
