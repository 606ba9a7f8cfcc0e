package app.core;

/**
 * Told when the launcher's layout holder (a FloatCallback) moves its list: the section scrollbar follows the
 * scroll position. ScrollListener is the nested-scroll role of the same word (BRIEF decision 2).
 */
public interface ScrollPositionListener {
    void onScrollChanged(CallbackHolder holder);
}
