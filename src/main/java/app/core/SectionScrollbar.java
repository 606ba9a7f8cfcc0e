/*
 * Turns touches on a sectioned scrollbar track into jumps through a RecyclerView list, while a
 * floating handle view shows the section under the finger. onTouchSection is the entry point. A
 * down inside the track starts a drag, and each move maps the touch Y to a section index, pulls
 * the handle sideways and moves the thumb. On a new section it calls updateSectionScroll, which
 * scrolls the list and marks the matching item selected; up or cancel goes through endDrag.
 * refreshLayout recomputes the thumb from the shared scroll state and publishes its rectangles,
 * and getSectionOffset gives each section a sideways bulge around the finger while the handle is
 * pulled.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.scrollbar.ScrollbarView;
import dralalio.launcher.text.LauncherFontSettings;
import dralalio.launcher.ui.HomeListLayoutManager;

import java.util.ArrayList;
import java.util.List;

public final class SectionScrollbar
extends AbstractFastScroller
implements ScrollPositionListener,
SectionProvider {
    public static final Defaults Companion = new Defaults();
    /**
     * Two-second and three-second durations, built once in the static block below through the same
     * duration helper the constructor uses for animation times.
     */
    public static final long gestureTimeout;
    public static final long dragTimeout;
    /**
     * Last scroll position reported through onScrollChanged; updateSectionScroll passes it as the
     * pixel offset when it scrolls to a section's first item.
     */
    public int scrollOffset;
    /**
     * While set, the scrollbar counts as visible and getSectionOffset scales the bulge by
     * dampingFactor and drops the overscroll offset from section 0.
     */
    public boolean isSnapping;
    public ScrollbarOverlay overlay;
    public boolean isDragging;
    /**
     * Blend weight in updateScrollPosition: the new thumb top is target * dampingFactor + (1 -
     * dampingFactor) * iconScale, so 1 follows the target exactly and 0 stays on the
     * scroll-derived offset.
     */
    public float dampingFactor;
    /**
     * Extra sideways offset given only to section 0, and only while neither dragging nor snapping.
     */
    public float overscrollOffset;
    /**
     * handleOffset divided by thumbSize; it sets the width of the bulge in getSectionOffset, and 0
     * turns the bulge off and avoids dividing by zero there.
     */
    public float pullRatio;
    /**
     * Null until updateVisibility first runs, so that first call always starts or reverses
     * showAnimator instead of returning early.
     */
    public Boolean lastVisible;
    public ScrollSection currentSection;
    public float handleOffset;
    public boolean isFastScrolling;
    public float lastTouchX;
    /**
     * While non-null, handleTouch reports true, drawSections paints the hint, and the first down
     * inside the track dismisses it.
     */
    public GestureHint gestureHint;
    /**
     * Whether the drag began on the left half of trackWidth; updateHandleOffset combines it with
     * layout direction to pick how far the handle may be pulled.
     */
    public boolean isLeftSide;
    public float touchY;
    /** How far the scrollbar has faded (ScrollbarAnimationListener 0). */
    public float fadeFraction;
    /** The top and height of the track that the hint animation moves touchY over (ScrollbarAnimationListener 3). */
    public float baseY;
    public float trackHeight;
    public final LauncherScope scope;
    public final ScrollbarView scrollbarView;
    public final ScrollbarHandle handleView;
    public final HomeListHolder viewHolder;
    public final SearchScreen searchScreen;
    public final ItemAdapter sectionController;
    /**
     * Shared scroll state; the code casts it to FloatCallback to read height, scrollPosition,
     * bounds and metrics and to register this class for scroll changes.
     */
    public final CallbackHolder scrollPosition;
    public final AnimationSource sectionListener;
    public final IconDrawer iconDrawer;
    public final TapDetector tapDetector;
    public final float pressedOffset;
    public final float handleMargin;
    public final float handleDiameter;
    public final float handleRadius;
    /**
     * 1 means no section scroll is pending; the first section change in a drag moves it to 3 and
     * scrolls at once, later changes while it is 3 move it to 2, and endDrag or a null section
     * resets it to 1.
     */
    public int dragState;
    /**
     * Index of the section under the finger, or -1 when nothing is selected; resetting it makes
     * the next drag treat its first section as a change.
     */
    public int selectedIndex;
    /**
     * Down events below its top edge and left of its left edge or right of its right edge are
     * consumed without starting a drag; refreshLayout rebuilds it.
     */
    public RectF gestureZone;
    public List sections;
    public final StateValue sectionValue;
    /**
     * Spring with damping ratio 0.5 and stiffness 200 whose updates reach SpringUpdateListener.
     */
    public final SpringAnimator scrollSpring;
    public final ValueAnimator showAnimator;
    /**
     * Despite the name, this is the press animator: started on the down that begins a drag and
     * reversed in endDrag.
     */
    public final ValueAnimator hideAnimator;
    /**
     * Bound to the looper of the thread that built this object; both update runnables are posted
     * here.
     */
    public final Handler handler;
    public final UpdateRunnable updateRunnable;
    public final MutableObservableValue rectLiveData;
    /**
     * Same instance as rectLiveData.
     */
    public final MutableObservableValue rectLiveDataRef;
    /**
     * Gets one sample per handled DOWN or MOVE, carrying the vertical change since the previous
     * touch.
     */
    public final MotionHistory flingTracker;

    static {
        int n = Constants.DEFAULT_VALUE;
        TimeUnitKind unit = TimeUnitKind.SECONDS;
        gestureTimeout = ListFactory.toDuration(2, unit);
        dragTimeout = ListFactory.toDuration(3, unit);
    }

    public SectionScrollbar(LauncherScope scope, ScrollbarView scrollbarView, ScrollbarHandle handleView,
            HomeListHolder viewHolder, SearchScreen searchScreen, ItemAdapter sectionController,
            CallbackHolder scrollPosition, AnimationSource sectionListener, IconDrawer iconDrawer,
            FontSettings fontSettings, BindingTriple tapConfig) {
        // The superclass supplies context, resources, paint and the track geometry fields used
        // throughout.
        super(scrollbarView);
        this.scope = scope;
        this.scrollbarView = scrollbarView;
        this.handleView = handleView;
        this.viewHolder = viewHolder;
        this.searchScreen = searchScreen;
        this.sectionController = sectionController;
        this.scrollPosition = scrollPosition;
        this.sectionListener = sectionListener;
        this.iconDrawer = iconDrawer;
        Context context = this.context;
        tapDetector = new TapDetector(context, tapConfig.presenter, tapConfig.binder, tapConfig.clickHandler);
        pressedOffset = resources.getDimension(R.dimen.scrollbar_pressed_offset);
        handleMargin = resources.getDimension(R.dimen.scrollbar_handle_margin);
        handleDiameter = resources.getDimension(R.dimen.scrollbar_handle_diameter);
        // Half the handle size, used to centre the handle view on the computed Y.
        handleRadius = handleDiameter / 2.0F;
        // Start idle, with no section selected and no sections until the sources flow delivers
        // them.
        dragState = 1;
        selectedIndex = -1;
        gestureZone = new RectF();
        sections = Lists.EMPTY;
        sectionValue = StateValues.create(Boolean.FALSE);
        // A spring over a fresh float holder, critically less damped (0.5) so it overshoots a
        // little before settling.
        SpringAnimator spring = new SpringAnimator(new FloatHolder());
        SpringSettings springSettings = new SpringSettings(0.0F);
        springSettings.setDampingRatio(0.5F);
        springSettings.setStiffness(200.0F);
        spring.spring = springSettings;
        SpringUpdateListener springListener = new SpringUpdateListener(this);
        // Update listeners may only be added before the spring runs; a running spring throws here,
        // and the contains check keeps the listener from being added twice.
        if (spring.running) {
            Errors.throwRuntime("Error: Update listeners must be added beforethe animation.");
            throw null;
        }
        ArrayList list = spring.updateListeners;
        if (!list.contains(springListener)) {
            list.add(springListener);
        }
        scrollSpring = spring;
        // Show animator from 0 to 1 over the press duration; its mode-0 update listener drives
        // fadeFraction and updateVisibility starts or reverses it.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        int n = Constants.DEFAULT_VALUE;
        int pressDuration = resources.getInteger(R.integer.scrollbar_animation_time_press);
        TimeUnitKind unit = TimeUnitKind.MILLISECONDS;
        AnimatorUtils.setDuration(animator, ListFactory.toDuration(pressDuration, unit));
        android.view.animation.Interpolator interpolator = Interpolators.STANDARD;
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ScrollbarAnimationUpdate(this, animator, 0));
        showAnimator = animator;
        // Press animator with the same duration and interpolator but update mode 1, plus an end
        // listener.
        ValueAnimator pressAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        AnimatorUtils.setDuration(pressAnimator,
                ListFactory.toDuration(resources.getInteger(R.integer.scrollbar_animation_time_press), unit));
        pressAnimator.setInterpolator(interpolator);
        pressAnimator.addUpdateListener(new ScrollbarAnimationUpdate(this, pressAnimator, 1));
        pressAnimator.addListener(new AnimationEndListener(8, this));
        hideAnimator = pressAnimator;
        handler = new Handler(Looper.myLooper());
        updateRunnable = new UpdateRunnable(this, 0);
        // Observers of this value receive ThumbRects from refreshLayout, or null when there are no
        // sections.
        rectLiveData = new MutableObservableValue();
        rectLiveDataRef = rectLiveData;
        ((FloatCallback) scrollPosition).listeners.add(this);
        ((DefaultIconFactory) iconDrawer).listeners.add(this);
        // Section labels use the default font style's typeface and scale.
        TextFontRef fonts = ((dralalio.launcher.text.FontLoader) fontSettings).getRef();
        FontStyle font = fonts.defaultStyle;
        paint.setTypeface(font.typeface);
        textScale = font.scale;
        // Collects three flows from the controller (sources, search state and screen state) and
        // starts one more job, all in scope, so they stop when that scope is cancelled.
        SourceFlow sourcesFlow = sectionController.sourcesFlow;
        SectionScrollbarFlowCollector sourcesCollector = new SectionScrollbarFlowCollector(this, null, 0);
        UiExtensions.launchIn(new OnEachFlow(sourcesFlow, sourcesCollector, 2), scope);
        FlowSource searchStateFlow = sectionController.searchStateFlow;
        SectionScrollbarStateCollector stateCollector = new SectionScrollbarStateCollector(this, null, 2);
        UiExtensions.launchIn(new OnEachFlow(searchStateFlow, stateCollector, 2), scope);
        FlowSource screenStateFlow = sectionController.screenStateFlow;
        SectionScrollbarFlowCollector screenCollector = new SectionScrollbarFlowCollector(this, null, 1);
        UiExtensions.launchIn(new OnEachFlow(screenStateFlow, screenCollector, 2), scope);
        CoroutineLauncher.launch(scope, null, 0, new SectionScrollbarJob(this, null, 10), 3);
        flingTracker = new MotionHistory();
    }

    @Override
    public final void onChanged() {
        // Any change reported by the registered sources reruns the full layout pass.
        refreshLayout();
    }

    /*
     * Distance the handle is pulled away from the track, limited by the room left beside it.
     */
    public final void updateHandleOffset() {
        // The XOR is true when the drag began on the left in a left-to-right layout or on the
        // right in a right-to-left one; then the handle is pulled only by pressedOffset.
        boolean isLeftSide = this.isLeftSide;
        View scrollbarView = this.scrollbarView;
        boolean bl = isLeftSide ^ scrollbarView.getLayoutDirection() == 1;
        float f = pressedOffset;
        float limit;
        if (bl) {
            limit = f;
        } else {
            int layoutDirection = scrollbarView.getLayoutDirection();
            float diameter = handleDiameter;
            float handleMargin = this.handleMargin;
            float space;
            // Otherwise the pull grows with the finger's distance from the track edge, capped by
            // the room between the track centre and the edge minus the handle and both margins.
            // Example: left-to-right, trackWidth 1080, lastTouchX 900, pressedOffset 20 gives 200;
            // with centerX 1040, margin 8 and diameter 48 the limit is 976, so 200 stays.
            if (layoutDirection == 1) {
                f += lastTouchX;
                space = trackWidth - trackBounds.centerX();
            } else {
                f += trackWidth - lastTouchX;
                space = trackBounds.centerX();
            }
            limit = space - handleMargin - diameter - handleMargin;
        }
        // The cap is applied before the zero floor, so a negative limit ends at 0 and never a
        // negative offset.
        if (f > limit) {
            f = limit;
        }
        if (f < 0.0F) {
            f = 0.0F;
        }
        handleOffset = f;
        pullRatio = f / thumbSize;
    }

    public final void updateVisibility() {
        boolean bl;
        // Visible only during a drag or fast scroll, and never with no sections.
        if (!isDragging && !isFastScrolling || sections.isEmpty()) {
            bl = false;
        } else {
            bl = true;
        }
        Boolean lastVisible = this.lastVisible;
        if (lastVisible != null && lastVisible.equals(bl)) {
            return;
        }
        this.lastVisible = bl;
        ValueAnimator animator = showAnimator;
        if (bl) {
            // Reversing a running animator turns a fade-out still in progress back into a fade-in;
            // otherwise it starts from 0.
            if (animator.isRunning()) {
                animator.reverse();
                return;
            }
            animator.start();
            return;
        }
        // Hiding plays the show animator back toward 0.
        animator.reverse();
    }

    public final void updateHandlePosition() {
        int layoutDirection = scrollbarView.getLayoutDirection();
        float left = trackLeft;
        float handleMargin = this.handleMargin;
        // In right-to-left layout the handle sits right of the track centre by offset plus margin;
        // otherwise its right edge sits that far left of the centre, so the diameter is subtracted
        // too.
        float x = layoutDirection == 1 ? trackBounds.width() / 2.0F + left + handleOffset + handleMargin
                : trackBounds.width() / 2.0F + left - handleOffset - handleMargin - handleDiameter;
        View handleView = this.handleView;
        handleView.setX(x);
        float sectionSize = trackBounds.height() / sections.size();
        float top = trackBounds.top;
        float center = (selectedIndex + 0.5F) * sectionSize + top;
        float touchY = this.touchY;
        // Distance from the selected section's centre, in section heights. Example: sectionSize
        // 40, centre 100, touchY 110 gives 0.25, and (0.5)^3 / 2 * 40 = 2.5, so Y is 102.5 before
        // the radius; at ±0.5 the curve meets touchY.
        float distance = (touchY - center) / sectionSize;
        // Within the selected section the handle is pulled towards its centre along a cubic curve.
        handleView.setY((!(distance > 0.5F) && !(distance < -0.5F)
                ? (float) Math.pow(distance * 2.0F, 3.0) / 2.0F * sectionSize + center
                : touchY) - handleRadius);
        handleView.invalidate();
    }

    @Override
    public final void onSectionChanged(int width) {
        // Stores the new track width and recomputes everything that depends on it, such as the
        // gesture zone and thumb rectangles.
        trackWidth = width;
        refreshLayout();
    }

    @Override
    public final int getHeight() {
        return ((FloatCallback) scrollPosition).height;
    }

    public final boolean updateScrollPosition() {
        float f;
        // While dragging, a touch inside the thumb leaves it alone and returns false; above it the
        // thumb top moves toward the touch, below it the thumb bottom does.
        if (isDragging) {
            float touchY = this.touchY;
            float trackTop = this.trackTop;
            float current;
            float damping;
            // Above the thumb the target is touchY floored at minPosition. Example: touchY 50,
            // minPosition 20, iconScale 120, damping 0.5 gives 0.5 * 50 + 0.5 * 120 = 85.
            if (touchY < trackTop) {
                float minPosition = this.minPosition;
                if (touchY < minPosition) {
                    touchY = minPosition;
                }
                current = iconScale;
                damping = dampingFactor;
            } else {
                float thumbSize = this.thumbSize;
                if (!(touchY > trackTop + thumbSize)) {
                    return false;
                }
                float maxPosition = this.maxPosition;
                if (touchY > maxPosition) {
                    touchY = maxPosition;
                }
                // Below the thumb the target is touchY capped at maxPosition, minus thumbSize so
                // the thumb's bottom edge tracks the finger.
                touchY -= thumbSize;
                current = iconScale;
                damping = dampingFactor;
            }
            f = touchY * damping + (1.0F - damping) * current;
        } else {
            float current = iconScale;
            float trackTop = this.trackTop;
            float damping = dampingFactor;
            f = trackTop * damping + (1.0F - damping) * current;
        }
        trackTop = f;
        updateLayout();
        return true;
    }

    @Override
    public final void drawSections(Canvas canvas) {
        super.drawSections(canvas);
        GestureHint gestureHint = this.gestureHint;
        if (gestureHint != null) {
            float size = gestureHint.size;
            SectionScrollbar owner = gestureHint.owner;
            Context context = owner.context;
            // The hint is drawn only while it is showing, no drag is active and there are
            // sections.
            if (gestureHint.showing && !owner.isDragging
                    && !owner.sections.isEmpty()) {
                boolean bl = owner.isLightWallpaper;
                // The tinted drawable is rebuilt only when the wallpaper brightness differs from
                // the value it was last built for, so repeated frames reuse it.
                if (!EqualityUtils.areEqual(gestureHint.wallpaperState, bl)) {
                    gestureHint.wallpaperState = bl;
                    int color = ThemeColors.resolve(context, R.attr.onWallpaperColor, null, 6);
                    gestureHint.drawable = DrawableHelper.create(DrawableFactory.Companion,
                            UiExtensions.tint(context.getDrawable(R.drawable.ic_ip_act_gesture_swipe_up), color),
                            context);
                }
                android.graphics.drawable.Drawable drawable = gestureHint.drawable;
                float left = owner.trackLeft;
                float touchY = owner.touchY;
                // A size-by-size square at trackLeft, vertically centred on touchY, turned 45
                // degrees counter-clockwise about the midpoint of its top edge.
                float half = size / 2.0F;
                float top = touchY - half;
                drawable.setBounds((int) left, (int) top, (int) (left + size), (int) (size + top));
                int save = canvas.save();
                canvas.rotate(-45.0F, half + left, top);
                // restoreToCount in finally undoes the rotation even if draw throws, so later
                // drawing on this canvas is not rotated.
                try {
                    drawable.draw(canvas);
                } finally {
                    canvas.restoreToCount(save);
                }
                return;
            }
        }
    }

    @Override
    public final boolean handleTouch(MotionEvent event) {
        // Claims touches while a gesture hint exists.
        return gestureHint != null;
    }

    public final void updateSectionScroll() {
        ScrollSection section = currentSection;
        boolean bl = true;
        // With no section there is nothing to scroll to; only the state is reset and no update is
        // posted.
        if (section == null) {
            dragState = 1;
            return;
        }
        int index = section.index;
        if (isDragging) {
            // Index -1 is the search entry: dragging onto it sets sectionValue to false and opens
            // search unless the screen is already active.
            if (index == -1) {
                Boolean value = Boolean.FALSE;
                StateValue sectionValue = this.sectionValue;
                sectionValue.update(null, value);
            }
            ItemAdapter sectionController = this.sectionController;
            SearchScreen screen = sectionController.searchScreen;
            HomeListHolder viewHolder = this.viewHolder;
            if (index == -1) {
                if (!screen.isActive) {
                    sectionController.openSearch();
                }
            } else {
                // List scrolling stays enabled only when the controller is active and its overlay
                // is ready; in every other case it is turned off for the rest of the drag.
                if (sectionController.isActive()) {
                    ScreenBase overlay = screen.overlay;
                    if (!screen.isOverlayReady(overlay)) {
                        bl = false;
                    }
                } else {
                    bl = false;
                }
                int offset = scrollOffset;
                RecyclerView.LayoutManager layoutManager = viewHolder.recyclerView.getLayoutManager();
                LinearLayoutManager manager;
                if (layoutManager instanceof LinearLayoutManager) {
                    manager = (LinearLayoutManager) layoutManager;
                } else {
                    manager = null;
                }
                if (manager != null) {
                    // Puts the section's first item at the top of the list, shifted by
                    // scrollOffset; non-linear layout managers are skipped.
                    manager.scrollToPositionWithOffset(index, offset);
                }
                IconSource iconSource = section.item;
                BaseDestination destination = sectionController.activeDestination;
                if (destination != null) {
                    Iterable items = destination.getItems();
                    if (items != null) {
                        // Marks only the items whose source equals the section's item as selected
                        // and clears the rest, then tells the adapter that every item on the
                        // current screen changed.
                        for (ViewItem viewItem : (Iterable<ViewItem>) items) {
                            viewItem.setSelected(EqualityUtils.areEqual(viewItem.getSource(), iconSource));
                        }
                    }
                }
                PageAdapter adapter = screen.adapter;
                BaseDestination currentScreen = screen.currentScreen;
                adapter.setRangeChanged(0, currentScreen.getItems().size());
            }
            viewHolder.setScrollEnabled(bl);
        }
        UpdateRunnable runnable = updateRunnable;
        // Posted 64 ms later whether or not a drag is active; section changes arriving meanwhile
        // only move dragState from 3 to 2.
        handler.postDelayed(runnable, 64L);
    }

    @Override
    public final void onScrollChanged(CallbackHolder holder) {
        // Keeps the latest scroll position for later section jumps and moves the thumb to match.
        scrollOffset = ((FloatCallback) holder).scrollPosition;
        refreshLayout();
    }

    public final void refreshLayout() {
        boolean empty = sections.isEmpty();
        MutableObservableValue rectLiveData = this.rectLiveData;
        if (!empty) {
            updateScrollRange();
            updateTextSize();
            TextCache cache = textCache;
            // The label cache is only filled when it has no entries.
            if (cache.entries.isEmpty()) {
                cache.load(sections, paint);
            }
            float dimension = resources.getDimension(R.dimen.scrollbar_gesture_deadzone_x);
            FloatCallback state = (FloatCallback) scrollPosition;
            // Deadzones of scrollbar_gesture_deadzone_x at each side, starting at height minus the
            // bounds' bottom and running down without limit.
            gestureZone = new RectF(dimension, state.height - state.bounds.bottom, trackWidth - dimension,
                    Float.MAX_VALUE);
            // iconScale always follows the list's scroll position, but trackTop takes it only when
            // no drag is active, since during a drag updateScrollPosition moves the thumb instead.
            float f = iconScale = computeThumbOffset(state.scrollPosition);
            if (!isDragging) {
                trackTop = f;
            }
            updateLayout();
            // The rectangles are only built when someone observes them; the first spans from the
            // track to the outer edge in either direction, and the second is a copy moved flush
            // against the view's left edge, or its right edge in right-to-left layout.
            if (rectLiveData.hasObservers()) {
                Rect rect = new Rect();
                View scrollbarView = this.scrollbarView;
                new RectF(scrollbarView.getLayoutDirection() == 1 ? 0.0F : trackBounds.left,
                        iconScale, scrollbarView.getLayoutDirection() == 1 ? trackBounds.right : trackWidth,
                        iconScale + thumbSize).roundOut(rect);
                Rect offsetRect = new Rect(rect);
                offsetRect.offsetTo(scrollbarView.getLayoutDirection() == 1 ? (int) (trackWidth - offsetRect.width()) : 0,
                        offsetRect.top);
                rectLiveData.setValue(new ThumbRects(offsetRect, rect));
            }
        } else if (rectLiveData.hasObservers()) {
            // With no sections, observers get null so they can drop the thumb area.
            rectLiveData.setValue(null);
        }
        invalidateView();
    }

    @Override
    public final boolean isVisible() {
        // Also true while the show animator runs, so a fade-out still draws, and while a gesture
        // hint exists.
        return isDragging || isFastScrolling || isSnapping
                || showAnimator.isRunning() || gestureHint != null;
    }

    @Override
    public final float getSectionOffset(int index) {
        // Fraction of the track at the bottom of this section, compared with the touch point
        // offset by half a section.
        float position = (float) (index + 1) / sections.size();
        float touchY = this.touchY;
        RectF trackBounds = this.trackBounds;
        float relativeY = touchY - trackBounds.top;
        float distance = position - (sectionHeight / 2.0F + relativeY) / trackBounds.height();
        float pullRatio = this.pullRatio;
        float none = 0.0F;
        float factor;
        if (pullRatio == 0.0F || !isSnapping && !isDragging) {
            factor = 0.0F;
        } else {
            // A bell-shaped weight 2^(-4 d² / pullRatio) that is 1 at the touch point and falls
            // with distance, wider for larger pulls. Example: pullRatio 0.5, d 0.25 gives 2^-0.5 ≈
            // 0.707, so with handleOffset 200 the section moves about 141.
            factor = (float) Math.pow(2.0, 1.0 / pullRatio * (-4.0F * distance * distance));
            // Negated in right-to-left layout so sections bulge toward the handle's side.
            if (scrollbarView.getLayoutDirection() == 1) {
                factor = -factor;
            }
            if (isSnapping) {
                factor *= dampingFactor;
            }
        }
        return factor * handleOffset
                + (index == 0 && !isSnapping && !isDragging ? overscrollOffset : none);
    }

    @Override
    public final List getSections() {
        return sections;
    }

    public final void invalidateView() {
        scrollbarView.invalidate();
    }

    @Override
    public final boolean onTouchSection(MotionEvent event) {
        int action = event.getAction();
        int index = 0;
        // Action 0 is down, 1 up, 2 move and 3 cancel; up and cancel end the drag with animation,
        // and every other action besides down and move is ignored.
        if (action != 0) {
            if (action == 1) {
                endDrag(true);
                return false;
            }
            if (action != 2) {
                if (action != 3) {
                    return false;
                }
                endDrag(true);
                return false;
            }
        }
        if (!sections.isEmpty()) {
            GestureHint gestureHint = this.gestureHint;
            if (gestureHint != null) {
                // While a hint exists, only a down inside the track after its show animation has
                // finished dismisses it and goes on; anything else is not handled.
                if (gestureHint.showAnimator.isRunning() || action != 0
                        || !this.trackBounds.contains(event.getX(), event.getY())) {
                    return false;
                }
                GestureHint hint = this.gestureHint;
                if (hint != null) {
                    hint.dismissJob.cancel();
                    hint.callback.onDismissed();
                }
                this.gestureHint = null;
            }
            if (action == 0) {
                TapDetector tapDetector = this.tapDetector;
                float slop = tapDetector.touchSlop;
                // A second tap close in time and place is a double tap on the home or all-apps screen.
                if (event.getEventTime() - tapDetector.lastDownTime <= 300L
                        && Math.abs(event.getX() - tapDetector.lastDownX) <= slop
                        && Math.abs(event.getY() - tapDetector.lastDownY) <= slop
                        && ((GestureSettingsImpl) tapDetector.settings).doubleTapEnabled) {
                    ScreenType screenType = tapDetector.screenProvider.getCurrentScreen();
                    if (screenType == ScreenType.HOME || screenType == ScreenType.ALL) {
                        CoroutineLauncher.launch(tapDetector.scope,
                                null, 0, new DoubleTapJob(tapDetector, null, 2), 3);
                        // Clearing the time keeps a third tap from counting as another double tap.
                        tapDetector.lastDownTime = 0L;
                        return true;
                    }
                }
                tapDetector.lastDownTime = event.getEventTime();
                tapDetector.lastDownX = event.getX();
                tapDetector.lastDownY = event.getY();
                // Downs in the bottom deadzones are consumed here so they never start a drag.
                if (event.getY() > gestureZone.top && (event.getX() < gestureZone.left
                        || event.getX() > gestureZone.right)) {
                    return true;
                }
                isLeftSide = event.getX() < trackWidth / 2.0F;
                isDragging = true;
                // isDragging is set first because updateVisibility reads it to decide to show.
                updateVisibility();
                sectionController.setScrollbarActive(this, true);
                RecyclerView.LayoutManager layoutManager = viewHolder.recyclerView.getLayoutManager();
                HomeListLayoutManager manager;
                if (layoutManager instanceof HomeListLayoutManager) {
                    manager = (HomeListLayoutManager) layoutManager;
                } else {
                    manager = null;
                }
                if (manager != null) {
                    manager.fastScrollActive = true;
                }
                // touchY is set before the delta below, so a down always records a delta of 0.
                touchY = event.getY();
                ValueAnimator hideAnimator = this.hideAnimator;
                if (!hideAnimator.isRunning()) {
                    hideAnimator.start();
                } else {
                    hideAnimator.reverse();
                }
            }
            float dy = event.getY() - touchY;
            lastTouchX = event.getX();
            touchY = event.getY();
            MotionSample sample = new MotionSample(5, dy);
            flingTracker.add(sample);
            // Move events without an active drag, such as after a deadzone down, only reposition
            // the handle and return false.
            if (isDragging) {
                updateHandleOffset();
                if (updateScrollPosition()) {
                    invalidateView();
                }
                float y = event.getY();
                int size = sections.size();
                // Section index from touch Y: above the track gives 0, at or past its bottom gives
                // the last index, else the section it falls in. Example: top 100, height 400, 8
                // sections of 50 each, Y 275 gives (175 / 50) = 3.
                if (size == 0) {
                    index = -1;
                } else {
                    RectF trackBounds = this.trackBounds;
                    float top = trackBounds.top;
                    if (!(y < top)) {
                        if (y >= trackBounds.height() + top) {
                            index = size - 1;
                        } else {
                            RectF bounds = this.trackBounds;
                            index = (int) ((y - bounds.top) / (bounds.height() / size));
                        }
                    }
                }
                // Only a change of section causes a haptic tick, a new handle icon and possibly a
                // list scroll.
                if (selectedIndex != index) {
                    selectedIndex = index;
                    ScrollSection section = (ScrollSection) sections.get(index);
                    currentSection = section;
                    ScrollbarView scrollbarView = this.scrollbarView;
                    ((HapticFeedbackHelper) sectionListener).performTickHaptic(scrollbarView);
                    IconSource iconSource = section != null ? section.item : null;
                    handleView.setCurrentSection(iconSource);
                    int dragState = this.dragState;
                    if (dragState == 1) {
                        this.dragState = 3;
                        updateSectionScroll();
                    } else if (dragState == 3) {
                        this.dragState = 2;
                    }
                }
                updateHandlePosition();
                return true;
            }
            updateHandlePosition();
            return false;
        }
        return false;
    }

    public final void endDrag(boolean animate) {
        if (!isDragging) {
            return;
        }
        // Clears dragState here so a section scroll posted earlier is no longer treated as
        // pending.
        dragState = 1;
        // Animated ends leave the handle to the reversed press animator; otherwise offset, pull
        // and thumb are reset at once to the scroll-derived position.
        if (animate) {
            hideAnimator.reverse();
        } else {
            handleOffset = 0.0F;
            pullRatio = 0.0F;
            trackTop = iconScale;
            updateLayout();
            invalidateView();
        }
        selectedIndex = -1;
        currentSection = null;
        ScrollbarView scrollbarView = this.scrollbarView;
        ((HapticFeedbackHelper) sectionListener).performTickHaptic(scrollbarView);
        handleView.setCurrentSection(null);
        // Re-enables list scrolling that updateSectionScroll may have turned off.
        viewHolder.setScrollEnabled(true);
        // Cleared before updateVisibility so it chooses to hide.
        isDragging = false;
        updateVisibility();
        // Mode-1 runnable posted to run after the current event finishes.
        UpdateRunnable runnable = new UpdateRunnable(this, 1);
        handler.post(runnable);
    }

    @Override
    public final ThumbState getMetrics() {
        // Thumb metrics come straight from the shared scroll state.
        return ((FloatCallback) scrollPosition).metrics;
    }
}
