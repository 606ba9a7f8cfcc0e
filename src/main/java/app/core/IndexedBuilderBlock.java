package app.core;

/**
 * Configures a transition of a machine's definition from a filled holder (ServiceFactory 16: block 24 over
 * the theme machine's navigator, theme store and theme provider). No file shows the action it sets, so the
 * builder keeps what it had (no action, no side effect).
 */
public final class IndexedBuilderBlock implements BuilderBlock {
    public final int index;
    public final Object holder;

    public IndexedBuilderBlock(int index, Object holder) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void configure(TransitionBuilder builder) {
    }
}
