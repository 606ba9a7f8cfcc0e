package app.core;

/** Gives the holder's snapshot (kind 0: the base source, 1: the holder source of ProxyHolder's cue chain). */
public final class HolderFactory implements Snapshotable {
    public final ObjectHolder holder;
    public final int kind;

    public HolderFactory(ObjectHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object getSnapshot() {
        return holder.snapshot();
    }
}
