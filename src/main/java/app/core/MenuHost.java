package app.core;

/** What shows a menu and runs its actions later through its queue (MenuController is one). */
public abstract class MenuHost {
    /** The queue that the menu's actions are posted to. */
    public HandlerTaskQueue queue;
}
