package app.core;

/**
 * Animates a grid's items (DialogAction 17 and 26): an item fading in after its delay, and an item moving between two
 * offsets in pixels, as it expands or collapses; toPixels turns an offset in dp into pixels.
 */
public interface GridAnimator {
    float toPixels(float dp);

    void animateIn(GridItem2 item, long delayMs);

    void moveExpanded(GridItem2 item, float fromPx, float toPx);

    void moveCollapsed(GridItem2 item, float fromPx, float toPx);

    static void animateIn(GridAnimator animator, GridItem2 item, long delayMs) {
        animator.animateIn(item, delayMs);
    }

    static void moveExpanded(GridAnimator animator, GridItem2 item, float fromPx, float toPx) {
        animator.moveExpanded(item, fromPx, toPx);
    }

    static void moveCollapsed(GridAnimator animator, GridItem2 item, float fromPx, float toPx) {
        animator.moveCollapsed(item, fromPx, toPx);
    }
}
