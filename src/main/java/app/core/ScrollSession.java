package app.core;

/**
 * The scroll in progress that an animated scroll's steps are performed in (DialogActionHandler 6): the
 * controller whose scroll scope takes them.
 */
public final class ScrollSession {
    public final ScrollController controller;

    public ScrollSession(ScrollController controller) {
        this.controller = controller;
    }
}
