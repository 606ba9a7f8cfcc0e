/*
 * Holds seven collaborators in one immutable bundle. The constructor stores each argument in the
 * public final field of the same name, and readers take the fields directly. Nothing here checks
 * them for null or calls any of them.
 */
package app.core;

/** The icon layout's dependencies, as the DI container builds them (DependencyFactory 16). */
public final class IconLayoutFactory {
    public final ThemeIconLoader themeIconLoader;
    public final BubbleRenderer bubbleRenderer;
    public final SequenceSource sequenceSource;
    public final PackLoader packLoader;
    public final Subscribable subscribable;
    public final LayoutSettings layoutSettings;
    /**
     * The scope is only stored; nothing here launches or cancels work in it.
     */
    public final CoroutineScope coroutineScope;

    public IconLayoutFactory(ThemeIconLoader themeIconLoader, BubbleRenderer bubbleRenderer, SequenceSource sequenceSource, PackLoader packLoader, Subscribable subscribable, LayoutSettings layoutSettings, CoroutineScope coroutineScope) {
        this.themeIconLoader = themeIconLoader;
        this.bubbleRenderer = bubbleRenderer;
        this.sequenceSource = sequenceSource;
        this.packLoader = packLoader;
        this.subscribable = subscribable;
        this.layoutSettings = layoutSettings;
        this.coroutineScope = coroutineScope;
    }
}
