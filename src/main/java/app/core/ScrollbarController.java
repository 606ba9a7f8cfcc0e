/*
 * Drives a preview fast scrollbar: it binds a PreviewScrollbarView, holds a section list and lays
 * out the thumb and text from a scroll position read from the shared state object. The constructor
 * starts with an empty list and registers itself on the view. refresh runs on width changes and
 * style changes, recomputes the layout only when sections exist, and always redraws the view.
 */
package app.core;

import android.view.MotionEvent;

import dralalio.launcher.preview.PreviewScrollbarView;

import java.util.List;

public final class ScrollbarController extends AbstractFastScroller {
    public boolean dragging;
    public final PreviewScrollbarView scrollbarView;
    public final ThemeSaveFragment state;
    public List sections;

    public ScrollbarController(PreviewScrollbarView scrollbarView, ThemeSaveFragment state) {
        super(scrollbarView);
        this.scrollbarView = scrollbarView;
        this.state = state;
        this.sections = EmptyItems.INSTANCE;
        // expandProgress is set before onSectionChanged, because that call runs refresh.
        this.expandProgress = 1.0f;
        onSectionChanged(scrollbarView.getWidth());
        scrollbarView.setScrollbar(this);
    }

    /**
     * With no sections, it skips all layout and only invalidates, so a freshly built controller
     * just redraws. The thumb offset comes from the state's scrollPosition, and state must also be
     * a FloatCallback or the cast throws.
     */
    public final void refresh() {
        if (!this.sections.isEmpty()) {
            updateScrollRange();
            updateTextSize();
            ItemCache itemCache = this.textCache;
            // Fill the cache only once, while it is still empty.
            if (itemCache.entries.isEmpty() && !this.sections.isEmpty()) {
                itemCache.populate(this.sections, this.paint);
            }
            this.iconScale = this.trackTop = computeThumbOffset(((FloatCallback) this.state).scrollPosition);
            updateLayout();
        }
        this.scrollbarView.invalidate();
    }

    public final void applyStyle(FontStyle style) {
        this.paint.setTypeface(style.typeface);
        this.textScale = style.scale;

        refresh();
    }

    @Override
    public final float getSectionOffset(int index) {
        return 0.0f;
    }

    @Override
    public final List getSections() {
        return this.sections;
    }

    @Override
    public final int getHeight() {
        return this.scrollbarView.getHeight();
    }

    @Override
    public final boolean onTouchSection(MotionEvent event) {
        return false;
    }

    @Override
    public final void onSectionChanged(int maxWidth) {
        this.trackWidth = maxWidth;
        refresh();
    }

    @Override
    public final ThumbState getMetrics() {
        return ((FloatCallback) this.state).metrics;
    }

    /**
     * Visibility follows dragging, which starts false and is not set anywhere in this class.
     */
    @Override
    public final boolean isVisible() {
        return this.dragging;
    }
}
