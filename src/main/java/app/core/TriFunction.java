package app.core;

/**
 * A function of three arguments (a Kotlin Function3), which a page or dialog button takes as its action
 * (PrivacyPageAction's wellbeing buttons are ChoiceListeners).
 */
public interface TriFunction extends SuspendFunction3 {
}
