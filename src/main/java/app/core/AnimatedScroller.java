package app.core;

/**
 * An animated scroll of a list (DialogActionHandler 6 takes its steps): the list's scroll controller and
 * whether the animation runs forward (towards larger offsets) or back.
 */
public final class AnimatedScroller {
    public final ScrollController scrollController;
    public final boolean forwardDirection;

    public AnimatedScroller(ScrollController scrollController, boolean forwardDirection) {
        this.scrollController = scrollController;
        this.forwardDirection = forwardDirection;
    }
}
