/*
 * Singleton CallContext with the id "default". Its screen is always the DefaultStepFilter
 * singleton, and both values are fixed when the class initializes.
 */
package app.core;

public final class DefaultOnboardingStep implements CallContext {
    public static final DefaultOnboardingStep INSTANCE = new DefaultOnboardingStep();
    public static final DefaultStepFilter screen = DefaultStepFilter.INSTANCE;

    @Override // app.core.CallContext
    public final Filter getScreen() {
        return screen;
    }

    @Override // app.core.CallContext
    public final String getId() {
        return "default";
    }
}
