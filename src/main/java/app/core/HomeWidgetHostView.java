/*
 * Hosts one app widget on the home screen, adding error handling, sizing, outline clipping,
 * long-press handling and host-driven auto-advance to the framework widget view. applyStyle stores
 * the item and its holder and caches a height; attachView then derives a width from the item's
 * percentage and sends the size to the widget in dp. New content and bindings are posted to the
 * view's queue, and the safe wrappers catch and report exceptions from the framework calls. Touch
 * handling records the down point, starts a delayed long press and cancels it on movement past the
 * touch slop, on up or on cancel. Auto-advance membership lives in a static map shared by every
 * instance, so advancing widgets tick on common 20-second boundaries, staggered by their position
 * in that map.
 */
package app.core;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SizeF;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Advanceable;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import dralalio.launcher.R;

import java.util.Collections;

public class HomeWidgetHostView extends AppWidgetHostView implements ClockTileHost, ContainerScope, View.OnLongClickListener {
    public static final HomeWidgetHostViewCompanion Companion = new HomeWidgetHostViewCompanion();
    /**
     * True only while the window is visible, a handler exists and this widget id is in
     * visibleWidgets; scheduleAutoAdvance does nothing while it is false.
     */
    public boolean autoAdvanceActive;
    public final LazyValue autoAdvanceRunnable;
    /**
     * Height in pixels set by applyStyle and later used by attachView for both the size sent to
     * the widget and the layout params.
     */
    public int cachedViewHeightPixels;
    public final float cornerRadius;
    public float downX;
    public float downY;
    public boolean hasAdapterChild;
    public boolean isAttached;
    /**
     * Zero until onAttachedToWindow reads the scaled slop from ViewConfiguration, so before attach
     * any move cancels a pending long press.
     */
    public float touchSlop;
    public ClockTextParams widgetItem;
    public KoinHolder widgetContainer;
    public final LayoutInflater inflater;
    public final LongPressHelper longPressHelper;
    public final Rect outlineBounds;
    public final LazyValue activityLiveData = LazyFactory.lazy(1, new LazyInitializer(this, 0));
    public final LazyValue widgetManagerLazy = LazyFactory.lazy(1, new LazyInitializer(this, 1));
    /**
     * Static, so it is shared by every host view: keys are widget ids whose content has an
     * Advanceable view, and a key's index sets that widget's stagger.
     */
    public static final SparseBooleanArray visibleWidgets = new SparseBooleanArray();
    public final LazyValue<Object> resizeBounds = new LazyValue<>(new RunnableInitializer(this, 1));

    public HomeWidgetHostView(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.longPressHelper = new LongPressHelper(this, this);
        this.autoAdvanceRunnable = LazyFactory.lazy(3, new RunnableInitializer(this, 0));
        this.cornerRadius = context.getResources().getDimension(R.dimen.corner_radius_default);
        this.outlineBounds = new Rect();
        // RemoteViews inflation for this host runs on the coroutine default dispatcher instead of
        // the calling thread.
        setExecutor(kotlinx.coroutines.ExecutorsKt.asExecutor(kotlinx.coroutines.Dispatchers.getDefault()));
        setOutlineProvider(new OutlineProvider(1, this));
    }

    /**
     * Runs the framework update directly and reports any exception instead of letting it escape to
     * the caller.
     */
    public static void updateAppWidgetSafely(HomeWidgetHostView thiz, RemoteViews remoteViews) {
        try {
            thiz.superUpdateAppWidget(remoteViews);
        } catch (Exception e) {
            ErrorReporter3.reportException(e);
        }
    }

    /**
     * refresh runs only if the framework bind succeeds, so padding and outline match the new
     * provider; any failure is reported and swallowed.
     */
    public static void setAppWidgetSafely(HomeWidgetHostView thiz, int appWidgetId, AppWidgetProviderInfo appWidgetProviderInfo) {
        try {
            thiz.superSetAppWidget(appWidgetId, appWidgetProviderInfo);
            thiz.refresh();
        } catch (Exception e) {
            ErrorReporter3.reportException(e);
        }
    }

    public static final boolean canClipOutlineOf(HomeWidgetHostView thiz) {
        return thiz.getCanClipOutline();
    }

    /**
     * Advances the current Advanceable if one is found, then schedules the next tick even when
     * none was found; scheduleAutoAdvance stops itself once autoAdvanceActive is false.
     */
    public static void advanceAndReschedule(HomeWidgetHostView thiz) {
        Advanceable advanceable = thiz.getAdvanceable();
        if (advanceable != null) {
            advanceable.advance();
        }
        thiz.scheduleAutoAdvance();
    }

    /**
     * Takes pixel sizes and divides by display density to get dp; for example 420 x 315 px at
     * density 2.625 gives 160 x 120 dp.
     */
    public static void applyWidgetSize(HomeWidgetHostView host, int i, int i2) {
        if (FeatureFlags.useDpSize) {
            Bundle bundle = new Bundle();
            float f = host.getContext().getResources().getDisplayMetrics().density;
            host.updateAppWidgetSize(bundle, Collections.singletonList(new SizeF(i / f, i2 / f)));
        } else {
            float f2 = host.getContext().getResources().getDisplayMetrics().density;
            // The older call takes whole dp, with the same value used as both minimum and maximum
            // for width and for height.
            int roundToInt = CoordinateUtil.roundToInt(i / f2);
            int roundToInt2 = CoordinateUtil.roundToInt(i2 / f2);
            host.updateAppWidgetSize(null, roundToInt, roundToInt2, roundToInt, roundToInt2);
        }
    }

    public static void getHasEnforcedCornerRadius$annotations() {
    }

    private static void getLongPressHelper$annotations() {
    }

    /**
     * Looks up bounds for the applied item through the widget manager; if applyStyle has not run
     * yet, it reports through Preconditions.require and returns null.
     */
    public static ResizeBounds resolveWidgetBounds(HomeWidgetHostView thiz) {
        BubbleDataSource widgetManager = thiz.getWidgetManager();
        ClockTextParams clockTextParams = thiz.widgetItem;
        if (clockTextParams == null) {
            Preconditions.require("Required value was null.");
            return null;
        }
        return ((WidgetHostManager) widgetManager).getWidgetInfo(clockTextParams);
    }

    /**
     * Depth-first search that counts the root itself, returning on the first AdapterView found at
     * any depth.
     */
    public static boolean hasAdapterViewDescendant(ViewGroup viewGroup) {
        if (viewGroup instanceof AdapterView) {
            return true;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if ((childAt instanceof ViewGroup) && hasAdapterViewDescendant((ViewGroup) childAt)) {
                return true;
            }
        }
        return false;
    }

    private final ActivityLauncher getActivityLiveData() {
        return (ActivityLauncher) this.activityLiveData.getValue();
    }

    /**
     * Returns null when there is no provider info, when the provider names no auto-advance view
     * (-1), when the view is detached, or when the named view is not Advanceable.
     */
    private final Advanceable getAdvanceable() {
        AppWidgetProviderInfo appWidgetInfo = getAppWidgetInfo();
        if (appWidgetInfo == null) {
            return null;
        }
        int i = appWidgetInfo.autoAdvanceViewId;
        if (i == -1 || !this.isAttached) {
            return null;
        }
        View findViewById = findViewById(i);
        if (findViewById instanceof Advanceable) {
            return (Advanceable) findViewById;
        }
        return null;
    }

    private final Runnable getAutoAdvanceRunnable() {
        return (Runnable) this.autoAdvanceRunnable.getValue();
    }

    /**
     * outlineBounds stays empty until refresh or onLayout fills it, so clipping is off before the
     * first outline computation.
     */
    private final boolean getCanClipOutline() {
        return this.cornerRadius > 0.0f && !this.outlineBounds.isEmpty();
    }

    private final ResizeBounds getResizeBounds() {
        return (ResizeBounds) this.resizeBounds.getValue();
    }

    private final BubbleDataSource getWidgetManager() {
        return (BubbleDataSource) this.widgetManagerLazy.getValue();
    }

    @Override
    public final void refresh() {
        // Items whose widgetHost() is true get the popup padding and all others the home widget
        // padding, applied equally on all four sides.
        ClockTextParams widgetInfo = this.widgetItem;
        if (widgetInfo != null && widgetInfo.widgetHost()) {
            int paddingPixels = CardLayoutFactory.getPaddingPixels(getContext(), R.dimen.popup_item_padding);
            setPadding(paddingPixels, paddingPixels, paddingPixels, paddingPixels);
        } else {
            int paddingPixels2 = CardLayoutFactory.getPaddingPixels(getContext(), R.dimen.home_widget_padding);
            setPadding(paddingPixels2, paddingPixels2, paddingPixels2, paddingPixels2);
        }
        // The outline is only recomputed when OutlineHelper finds a view to follow; otherwise the
        // current clip setting is kept.
        View findOutlineView = OutlineHelper.findOutlineView(this);
        if (findOutlineView != null) {
            OutlineHelper.computeOutlineBounds(this, findOutlineView, this.outlineBounds);
            setClipToOutline(getCanClipOutline());
        }
    }

    /**
     * Replaces the content with RemoteViews for the provider's package and layout id 0; with no
     * provider info it passes null, and any exception is reported rather than thrown.
     */
    public final void showErrorView() {
        try {
            AppWidgetProviderInfo appWidgetInfo = getAppWidgetInfo();
            updateAppWidget(appWidgetInfo != null ? new RemoteViews(appWidgetInfo.provider.getPackageName(), 0) : null);
        } catch (Exception e) {
            ErrorReporter3.report(e, "Error while switching to error view");
        }
    }

    @Override
    public final void applyStyle(ClockTextParams clockTextParams, WidgetViewHolder widgetViewHolder) {
        this.widgetItem = clockTextParams;
        this.widgetContainer = widgetViewHolder;
        this.cachedViewHeightPixels = DurationMath.computeHeight(clockTextParams.maxHeight, getResizeBounds().heightLimit);
    }

    @Override
    public final void attachView(View view) {
        // A zero width would give a zero width from the percentage, so the size update is skipped
        // and a warning logged instead.
        if (view.getWidth() <= 0) {
            AppLog.logger.warn("Widget root view width is zero. Abort updating widget size.");
            return;
        }
        ClockTextParams clockTextParams = this.widgetItem;
        if (clockTextParams == null) {
            Preconditions.require("Required value was null.");
            return;
        }
        // Width is the item's percentage of the root width, raised to at least the smaller of
        // minWidth and the root width: 50% of 1000 px is 500, raised to 600 when minWidth is 600.
        int roundToInt = CoordinateUtil.roundToInt((clockTextParams.widthPercent / 100.0f) * view.getWidth());
        int min = Math.min(getResizeBounds().minWidth, view.getWidth());
        if (roundToInt < min) {
            roundToInt = min;
        }
        final int i = this.cachedViewHeightPixels;
        final int width = roundToInt;
        // The size update is posted to the main looper, so it reaches the widget after this call
        // returns, with width and height captured now.
        new Handler(Looper.getMainLooper()).post(() -> HomeWidgetHostView.applyWidgetSize(HomeWidgetHostView.this, width, i));
        // Bit 64 of gravityFlags picks one horizontal gravity constant or the other, and 16 is
        // always OR'd in for the vertical part.
        setLayoutParams(new FrameLayout.LayoutParams(roundToInt, i, ((clockTextParams.gravityFlags & 64) == 64 ? 8388611 : 1) | 16));
    }

    @Override
    public final void clearChildFocus(View view) {
        super.clearChildFocus(view);
        setSelected(false);
    }

    @Override
    public final boolean dispatchUnhandledMove(View view, int i) {
        return false;
    }

    public final int getCachedViewHeightPixels() {
        return this.cachedViewHeightPixels;
    }

    @Override
    public int getDescendantFocusability() {
        return 393216;
    }

    @Override
    public View getErrorView() {
        // Inflated without attaching to this view, so the framework can add it as the error
        // content itself.
        return this.inflater.inflate(R.layout.home_view_widget_error, this, false);
    }

    public final boolean getHasEnforcedCornerRadius() {
        return getClipToOutline();
    }

    @Override
    public KoinScope getKoin() {
        return CoroutineLauncher.defaultKoin();
    }

    @Override
    public final View getView() {
        return this;
    }

    public final KoinHolder getWidgetContainer() {
        return this.widgetContainer;
    }

    public final ClockTextParams getWidgetItemInfo() {
        return this.widgetItem;
    }

    public final void scheduleAutoAdvance() {
        if (this.autoAdvanceActive) {
            // With uptime 45300 ms the next boundary is 60000; a widget at index 2 in
            // visibleWidgets is posted for 60500.
            long uptimeMillis = SystemClock.uptimeMillis();
            // Next 20 s boundary, staggered by the widget's position among advancing widgets
            long j = (20000 - (uptimeMillis % 20000)) + uptimeMillis + (this.visibleWidgets.indexOfKey(getAppWidgetId()) * 250L);
            Handler handler = getHandler();
            if (handler != null) {
                handler.postAtTime(getAutoAdvanceRunnable(), j);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Slop is refreshed on each attach because the context's configuration may differ.
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        this.isAttached = true;
        updateAutoAdvanceState();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.isAttached = false;
        updateAutoAdvanceState();
    }

    @Override
    public final void onFocusChanged(boolean z, int i, Rect rect) {
        if (z) {
            setSelected(false);
        }
        super.onFocusChanged(z, i, rect);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Action code 0 is down; any long press pending from an earlier gesture is cancelled
        // before a new one starts.
        int action = motionEvent.getAction();
        LongPressHelper longPressHelper = this.longPressHelper;
        if (action == 0) {
            longPressHelper.cancel();
        }
        // Once the long press has fired, the host intercepts the rest of the gesture so the widget
        // content stops receiving it.
        if (longPressHelper.triggered) {
            longPressHelper.cancel();
            return true;
        }
        int action2 = motionEvent.getAction();
        if (action2 != 0) {
            if (action2 != 1) {
                if (action2 == 2) {
                    // Movement past the slop on either axis from the down point cancels the long
                    // press; intercept still returns false so the child keeps the move.
                    if (Math.abs(motionEvent.getX() - this.downX) > this.touchSlop || Math.abs(motionEvent.getY() - this.downY) > this.touchSlop) {
                        longPressHelper.cancel();
                        return false;
                    }
                    return false;
                }
                if (action2 != 3) {
                    return false;
                }
            }
            // Reached for up (1) and cancel (3): the gesture ended before the delay, so no long
            // press fires.
            longPressHelper.cancel();
            return false;
        }
        this.downX = motionEvent.getX();
        this.downY = motionEvent.getY();
        // Widgets with adapter views ask the activity to block touch interception for the gesture;
        // onLongClick asks to allow it again.
        if (this.hasAdapterChild) {
            ((ActivityResultDispatcher) getActivityLiveData()).requests.dispatch(InterceptMode.BLOCK_TOUCH_INTERCEPTION);
        }
        longPressHelper.triggered = false;
        // The long-press runnable is created once and reused, and each down re-posts it with the
        // helper's delay.
        if (((ReopenTask) longPressHelper.runnable) == null) {
            longPressHelper.runnable = new ReopenTask(4, longPressHelper);
        }
        ((HomeWidgetHostView) longPressHelper.host).postDelayed((ReopenTask) longPressHelper.runnable, longPressHelper.delay);
        return false;
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        try {
            super.onLayout(z, i, i2, i3, i4);
        } catch (RuntimeException unused) {
            // A layout exception from the framework view is caught and a follow-up task is posted
            // instead of crashing the layout pass.
            post(new SwitchRunnable(this, 0));
        }
        // Rechecked on every layout because new RemoteViews can add or remove adapter views.
        this.hasAdapterChild = hasAdapterViewDescendant(this);
        View findOutlineView = OutlineHelper.findOutlineView(this);
        // Clipping is skipped when the outline view has id 16908288 and already clips to its own
        // outline; any other found view gets recomputed bounds.
        if (findOutlineView != null && (findOutlineView.getId() != 16908288 || !findOutlineView.getClipToOutline())) {
            OutlineHelper.computeOutlineBounds(this, findOutlineView, this.outlineBounds);
            setClipToOutline(getCanClipOutline());
            invalidateOutline();
            return;
        }
        setClipToOutline(false);
    }

    @Override
    public final boolean onLongClick(View view) {
        if (this.hasAdapterChild) {
            ((ActivityResultDispatcher) getActivityLiveData()).requests.dispatch(InterceptMode.ALLOW_TOUCH_INTERCEPTION);
        }
        KoinHolder koinHolder = this.widgetContainer;
        if (koinHolder != null) {
            // The long click goes on to the holder's frame (its itemView), whose listeners the holder binds.
            return ((WidgetViewHolder) koinHolder).itemView.performLongClick();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != 0) {
            LongPressHelper longPressHelper = this.longPressHelper;
            if (action != 1) {
                if (action == 2) {
                    if (Math.abs(motionEvent.getX() - this.downX) > this.touchSlop || Math.abs(motionEvent.getY() - this.downY) > this.touchSlop) {
                        longPressHelper.cancel();
                        return true;
                    }
                    return true;
                } else if (action != 3) {
                    return true;
                }
            }
            longPressHelper.cancel();
            return true;
        }
        this.downX = motionEvent.getX();
        this.downY = motionEvent.getY();
        return true;
    }

    @Override
    public final void requestChildFocus(View view, View view2) {
        // Clearing selection and touch-mode focusability keeps a focused child from staying
        // focused or highlighted after a touch.
        super.requestChildFocus(view, view2);
        setSelected(false);
        if (view2 != null) {
            view2.setFocusableInTouchMode(false);
        }
    }

    @Override
    public final void setAppWidget(int i, AppWidgetProviderInfo appWidgetProviderInfo) {
        // Binding is deferred to the view's queue, so the provider is not applied yet when this
        // method returns.
        post(new SetAppWidgetTask(i, 3, this, appWidgetProviderInfo));
    }

    public final void setCachedViewHeightPixels(int i) {
        this.cachedViewHeightPixels = i;
    }

    public final void setWidgetContainer(KoinHolder koinHolder) {
        this.widgetContainer = koinHolder;
    }

    @Override
    public void updateAppWidget(RemoteViews remoteViews) {
        // The update is applied later, but auto-advance state is checked now, against the views
        // currently attached, and again when the new content view is added.
        post(new EndActionRunnable(3, this, remoteViews));
        updateAutoAdvanceState();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        updateAutoAdvanceState();
    }

    /**
     * Tells an Advanceable that the host advances it, then updates this widget's membership in the
     * shared map and starts or stops the timer only when membership changes.
     */
    public final void updateAutoAdvanceState() {
        Advanceable advanceable = getAdvanceable();
        if (advanceable != null) {
            advanceable.fyiWillBeAdvancedByHostKThx();
        }
        boolean z = getAdvanceable() != null;
        boolean z2 = this.visibleWidgets.indexOfKey(getAppWidgetId()) >= 0;
        if (z != z2) {
            if (z) {
                this.visibleWidgets.put(getAppWidgetId(), true);
            } else {
                this.visibleWidgets.delete(getAppWidgetId());
            }
            Handler handler = getHandler();
            boolean z3 = true;
            // Active requires the window to be visible (0), an attached handler and membership in
            // visibleWidgets; any missing condition leaves it false.
            if (!(getWindowVisibility() == 0) || handler == null || this.visibleWidgets.indexOfKey(getAppWidgetId()) < 0) {
                z3 = false;
            }
            if (z3 != this.autoAdvanceActive) {
                this.autoAdvanceActive = z3;
                // Pending ticks are removed before rescheduling so a state change never leaves two
                // ticks queued for one widget.
                if (handler != null) {
                    handler.removeCallbacks(getAutoAdvanceRunnable());
                }
                scheduleAutoAdvance();
            }
        }
    }

    /**
     * Gives the static wrappers a way to reach the framework implementation, bypassing the posting
     * override in this class.
     */
    private void superUpdateAppWidget(RemoteViews remoteViews) {
        super.updateAppWidget(remoteViews);
    }

    private void superSetAppWidget(int appWidgetId, AppWidgetProviderInfo appWidgetProviderInfo) {
        super.setAppWidget(appWidgetId, appWidgetProviderInfo);
    }
}
