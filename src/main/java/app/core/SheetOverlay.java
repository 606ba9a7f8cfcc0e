/*
 * Shows a bottom sheet over the activity's content container, with a dim view behind it, and
 * drives a BottomSheetBehavior through the enter, expand or collapse, and dismiss phases. The
 * constructor adds both views and starts the sheet hidden and the dim view transparent.
 * onGlobalLayout marks layout as done, and updateSheetState then moves the sheet out of the hidden
 * or settling state. setupSheet ends the entering phase and runs the queued enter callbacks.
 * dismissWithAnimation hides the sheet, and finishDismiss runs the exit callbacks and removes both
 * views. awaitEnter and awaitExit let a coroutine wait for those phases by queuing an ActionTask
 * that holds its continuation.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogDismissView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public abstract class SheetOverlay extends LauncherScreen {
    public static final SheetOverlayCompanion Companion = new SheetOverlayCompanion();
    public final DialogDismissView dimView;
    public final BottomSheetBehavior sheetBehavior;
    public final DismissHandler dismissHandler;
    /**
     * True from construction until setupSheet runs; while it is true, awaitEnter suspends instead
     * of returning at once.
     */
    public boolean entering;
    /**
     * While this is true, updateSheetState returns without touching the sheet.
     */
    public boolean hideable;
    /**
     * Set by the first onGlobalLayout; updateSheetState does nothing before then.
     */
    public boolean globalLayoutDone;
    /**
     * Set once by dismissWithAnimation; it blocks later state updates, and a second dismiss call
     * fails its requirement.
     */
    public boolean dismissStarted;
    /**
     * Set by finishDismiss after both views are removed; after that, awaitExit returns
     * immediately.
     */
    public boolean viewsRemoved;
    public boolean sheetFlag;
    /**
     * Checked only in updateSheetState, where it runs a haptic effect on the content view as the
     * sheet leaves the hidden or settling state.
     */
    public final boolean animateDismiss;
    public final ListenerRegistry2 exitCallbacks;
    public final ListenerRegistry2 enterCallbacks;
    public final ViewGroup sheetRoot;
    public final ViewGroup contentView;
    public final int sheetType;

    public SheetOverlay(ActivityBase activity, TrackedScreen screen, BubbleRenderer renderer, int sheetType, boolean animateDismiss) {
        super(activity, screen, renderer);
        this.sheetType = sheetType;
        this.animateDismiss = animateDismiss;
        this.enterCallbacks = new ListenerRegistry2();
        this.exitCallbacks = new ListenerRegistry2();
        // Both views are inflated without attaching and then added in order, dim view first, so
        // the sheet root is drawn above the dim view.
        this.dimView = (DialogDismissView) this.inflater.inflate(R.layout.dialog_background_dimm, activity.getContentContainer(), false);
        ViewGroup sheetRoot = (ViewGroup) this.inflater.inflate(R.layout.dialog_sheet_root, activity.getContentContainer(), false);
        activity.getContentContainer().addView(this.dimView);
        activity.getContentContainer().addView(sheetRoot);
        // The dim view stays fully transparent until updateSheetState finds the sheet expanded or
        // collapsed.
        this.dimView.setAlpha(0.0f);
        this.sheetRoot = sheetRoot;
        this.contentView = this.findContentView();
        this.entering = true;
        // The content view must be a direct child of a CoordinatorLayout whose behavior is a
        // BottomSheetBehavior; otherwise construction stops at requireFailed.
        ViewGroup.LayoutParams layoutParams = this.contentView.getLayoutParams();
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            Preconditions.requireFailed("The view is not a child of CoordinatorLayout");
            throw null;
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior)) {
            Preconditions.requireFailed("The view is not associated with BottomSheetBehavior");
            throw null;
        }
        BottomSheetBehavior bsb = (BottomSheetBehavior) behavior;
        bsb.setState(5);
        // With skipCollapsed set, hiding from the expanded state does not stop at collapsed.
        bsb.setSkipCollapsed(true);
        SheetStateCallback sheetCallback = new SheetStateCallback(this, screen, bsb);
        // The behavior keeps the same callback from being registered twice.
        bsb.addBottomSheetCallback(sheetCallback);
        this.sheetBehavior = bsb;
        this.dismissHandler = new DismissHandler(screen, this);
        // Closes any soft keyboard open for the content view's window when the sheet is created.
        activity.getInputMethodManager().hideSoftInputFromWindow(this.contentView.getWindowToken(), 0);
    }

    /**
     * Returns Unit at once after setupSheet has run; otherwise it queues an ActionTask of kind 0
     * in enterCallbacks, and on cancellation passes the cause to an ActionCallback that holds that
     * entry.
     */
    public final Object awaitEnter(SuspendLambdaBase suspendLambdaBase) {
        if (this.entering) {
            Callback4 cont = new Callback4(1, ContinuationIntrinsics.intercepted(suspendLambdaBase));
            cont.initCancellability();
            ActionTask entry = new ActionTask(this, cont, 0);
            this.enterCallbacks.add(entry);
            ActionCallback release = new ActionCallback(13, this, entry);
            cont.invokeOnCancellation(cause -> {
                release.invoke(cause);
                return kotlin.Unit.INSTANCE;
            });
            Object result = cont.getResult();
            // Any result other than COROUTINE_SUSPENDED is reported as Unit.
            return SuspendState.COROUTINE_SUSPENDED == result ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onGlobalLayout() {
        super.onGlobalLayout();
        this.globalLayoutDone = true;
        ClickAction postCall = new ClickAction(8, this);
        ScrollingTransitionView.runOnLayout(this.sheetRoot, postCall);
    }

    public boolean isPersistent() {
        return false;
    }

    public View getContentView() { return this.contentView; }
    @Override
    public final int getSheetType() { return this.sheetType; }
    @Override
    public final ViewGroup getSheetContainer() { return this.sheetRoot; }

    public void setupSheet() {
        View.OnClickListener dismissHandler = new DismissClickListener(12, this);
        this.dimView.setOnClickListener(dismissHandler);
        // Both views go back to having no layer type before the sheet counts as entered.
        this.contentView.setLayerType(View.LAYER_TYPE_NONE, null);
        this.dimView.setLayerType(View.LAYER_TYPE_NONE, null);
        this.entering = false;
        // Run the pending enter callbacks, newest first
        ArrayList listeners = this.enterCallbacks.listeners;
        for (int i = listeners.size() - 1; i >= 0; i--) {
            ((ActionTask) listeners.get(i)).run();
        }
        // If no back-pressed owner is found above the content view, back presses are not routed to
        // dismissHandler.
        BackPressedOwner backOwner = AppUtils.findBackPressedOwner(this.contentView);
        androidx.activity.OnBackPressedDispatcher result = backOwner != null ? backOwner.getOnBackPressedDispatcher() : null;
        if (result != null) {
            result.addCallback(this.dismissHandler);
        }
    }

    /**
     * Example: a hidden sheet (5) becomes 3 when expand is true and 4 when it is false; a sheet
     * already at 3 or 4 only gets a fully opaque dim view; other states are ignored.
     */
    public final void updateSheetState(boolean expand) {
        if (this.dismissStarted || this.hideable || !this.globalLayoutDone) {
            return;
        }
        BottomSheetBehavior bsb = this.sheetBehavior;
        // Bottom sheet states: 2 settling, 3 expanded, 4 collapsed, 5 hidden
        switch (bsb.getState()) {
            case 2:
            case 5:
                bsb.setState(expand ? 3 : 4);
                if (this.animateDismiss) {
                    ActionDispatcher5 dispatcher = new ActionDispatcher5(4);
                    ((HapticFeedbackHelper) this.haptics).createEffectRunner(2, dispatcher).invoke(this.contentView);
                } return;
            case 3:
            case 4:
                this.dimView.setAlpha(1.0f);
                return;
            default:
                return;
        }
    }

    @Override
    public void dismissWithAnimation() {
        if (!this.dismissStarted) {
            super.dismissWithAnimation();
            this.dismissStarted = true;
            BottomSheetBehavior bsb = this.sheetBehavior;
            if (bsb.getState() != 5) {
                // BottomSheetBehavior will not move to the hidden state unless it is hideable.
                bsb.setHideable(true);
                bsb.setState(5);
                // TaskDispatcher4 kind 26 finishes the dismissal unless the views are gone.
                final TaskDispatcher4 finish = new TaskDispatcher4(26, this);
                this.sheetRoot.postOnAnimationDelayed(finish::compute, 200L);
            } else if (!this.viewsRemoved) {
                this.finishDismiss();
            }
            this.dismissHandler.notifyDismissed();
            return;
        }
        Preconditions.requireFailed("Failed requirement.");
    }

    /**
     * Exit callbacks run while the views are still attached, and the views are removed afterwards;
     * a second call after removal reaches checkFailed.
     */
    public void finishDismiss() {
        if (!this.viewsRemoved) {
            // Run the pending exit callbacks, newest first
            ArrayList listeners = this.exitCallbacks.listeners;
            for (int i = listeners.size() - 1; i >= 0; i--) {
                ((ActionTask) listeners.get(i)).run();
            }
            this.activity.getContentContainer().removeView(this.sheetRoot);
            this.activity.getContentContainer().removeView(this.dimView);
            this.viewsRemoved = true;
            return;
        }
        Preconditions.checkFailed("Check failed.");
    }

    /**
     * Mirrors awaitEnter but is keyed on viewsRemoved: it queues an ActionTask of kind 1 in
     * exitCallbacks and releases it through an ActionCallback on cancellation.
     */
    public final Object awaitExit(ExitRequest $completion) {
        if (this.viewsRemoved) {
            return Unit.INSTANCE;
        }
        Callback4 cont = new Callback4(1, ContinuationIntrinsics.intercepted($completion));
        cont.initCancellability();
        ActionTask entry = new ActionTask(this, cont, 1);
        this.exitCallbacks.add(entry);
        ActionCallback release = new ActionCallback(14, this, entry);
        cont.invokeOnCancellation(cause -> {
            release.invoke(cause);
            return kotlin.Unit.INSTANCE;
        });
        Object result = cont.getResult();
        return SuspendState.COROUTINE_SUSPENDED == result ? result : Unit.INSTANCE;
    }
}
