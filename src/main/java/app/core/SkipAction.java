package app.core;

/** The skip button's click (LambdaDispatcher 2): the onboarding step's skip, run when the button is tapped. */
public interface SkipAction extends kotlin.jvm.functions.Function0<Object> {
}
