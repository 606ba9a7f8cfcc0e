package app.core;

/**
 * Configures a transition of a machine's definition from a filled holder (ServiceFactory 16: block 24 over
 * the theme machine's navigator, theme store and theme provider): DialogFlowLambda of the same index over
 * the holder fills the builder (24 sets the action to the onboarding reset, SuspendBlock 26).
 */
public final class IndexedBuilderBlock implements BuilderBlock {
    public final int index;
    public final Object holder;

    public IndexedBuilderBlock(int index, Object holder) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void configure(ProviderRef builder) {
        new DialogFlowLambda(index, holder).invoke(builder);
    }
}
