package app.core;

/** A DAO whose insert (OpcodeTask 4) writes a LinkWallpaperView row; its adapter comes from whoever builds it. */
public final class BlurOptions {
    public final InsertAdapter<LinkWallpaperView> handler;

    public BlurOptions(InsertAdapter<LinkWallpaperView> handler) {
        this.handler = handler;
    }
}
