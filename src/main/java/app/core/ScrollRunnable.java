package app.core;

/**
 * A step posted to a list after it is bound: kind 0 is ClickScrollView's, kind 2 the icon dialog list's
 * (ViewActionDispatcher 13, with its IconListBinding). No file shows what either step does, so it does nothing (a guess).
 */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScrollRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
