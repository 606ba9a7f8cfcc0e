package app.core;

/** Content that a slot composes with its changed flags and composer (LambdaDispatcher 22). */
public interface ComposableContent {
    void render(int changed, ComposerAdapter scope);
}
