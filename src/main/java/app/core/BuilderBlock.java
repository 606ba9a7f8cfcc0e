package app.core;

/** Configures a transition of a state machine's definition: the action it runs and its side effect. */
public interface BuilderBlock {
    void configure(ProviderRef builder);
}
