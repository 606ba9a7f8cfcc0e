package app.core;

/**
 * A deferred step that TaskRunnable2 hands a result on as (kind 4: a MessageGroupResult, run on the result's own
 * executor rather than on the thread that had it). The container's SyncTask key is another role under that name
 * (rule 2). No file shows what kind 4 does with the result, so it does nothing (a guess).
 */
public final class SyncRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public SyncRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
    }
}
