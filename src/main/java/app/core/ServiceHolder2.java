/*
 * Keeps a renderer, a theme target and a callback holder, and each build call packs them into a
 * new Command of Kind 13.
 */
package app.core;

public final class ServiceHolder2 {
    public final BubbleRenderer source;
    public final ThemeTarget target;
    public final CallbackHolder options;

    public ServiceHolder2(BubbleRenderer source, ThemeTarget target, CallbackHolder options) {
        this.source = source;
        this.target = target;
        this.options = options;
    }

    public final Command build() {
        return new Command(new Kind(13), this.source, this.target, this.options);
    }
}
