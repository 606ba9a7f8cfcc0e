package app.core;

/** An action made with a kind, its owner and a value: kind 16 shows the loaded text on its TextPresenter. */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public IndexedRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 16) {
            ((TextPresenter) owner).showText((String) value);
        }
    }
}
