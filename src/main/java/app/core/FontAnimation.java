package app.core;

/** The default settings that CounterHolder reads when it is made; one shared instance. */
public final class FontAnimation {
    public static final FontAnimation DEFAULT = new FontAnimation();

    private FontAnimation() {
    }
}
