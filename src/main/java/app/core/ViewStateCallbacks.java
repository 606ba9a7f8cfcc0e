package app.core;

/** What a view-state node answers (ViewStateController): whether it scrolls, and a re-check of its visibility. */
public interface ViewStateCallbacks {
    boolean canScroll();

    void syncVisibility();
}
