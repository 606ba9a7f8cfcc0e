package app.core;

/**
 * The onboarding's text button (LambdaDispatcher 2: the skip button): its label, modifier, enabled state and click.
 * Compose Material's TextButton is not on the class path and a composable of the libraries cannot be called from
 * Java without the Compose compiler, so nothing is emitted (a stand-in for the renderer).
 */
public final class ButtonComposables {
    private ButtonComposables() {
    }

    public static void textButton(CharSequence label, Object modifier, boolean enabled, SkipAction onClick, ComposerAdapter scope, int changed) {
    }
}
