package app.core;

/** A DAO whose insert (OpcodeTask 22) writes a ThumbnailEntry row; its adapter comes from whoever builds it. */
public final class ThumbnailMirrorRenderer {
    public final InsertAdapter<ThumbnailEntry> buffer;

    public ThumbnailMirrorRenderer(InsertAdapter<ThumbnailEntry> buffer) {
        this.buffer = buffer;
    }
}
