package app.core;

import android.os.Handler;

/**
 * The queue that a menu host runs its actions through (ContentHelper's menu event): each posted action is a block
 * that fills a sheet page (ActionDispatcher 1, the community themes page), run later on the handler's thread by
 * opening it as a screen, so the event that posted it stays unconsumed.
 */
public class HandlerTaskQueue {
    public final Handler handler;
    public final ActionDispatcher7 screens;

    public HandlerTaskQueue(Handler handler, ActionDispatcher7 screens) {
        this.handler = handler;
        this.screens = screens;
    }

    /** Posts action to the handler; it opens the page that action fills. */
    public boolean post(ActionHandler action) {
        return handler.post(() -> screens.openScreen(action));
    }
}
