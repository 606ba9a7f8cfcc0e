package app.core;

/**
 * What a feature's introduction dialog shows (DialogActionHandler, kind 5): its title and message
 * resources, and its animation (resource, whether it loops and plays at once, and its callback).
 */
public final class FeatureIntroDialog {
    public final int titleRes;
    public final int messageRes;
    public final int animationRes;
    public final boolean loop;
    public final boolean autoPlay;
    public final Object animationCallback;

    public FeatureIntroDialog(int titleRes, int messageRes, int animationRes, boolean loop, boolean autoPlay,
            Object animationCallback) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.animationRes = animationRes;
        this.loop = loop;
        this.autoPlay = autoPlay;
        this.animationCallback = animationCallback;
    }
}
