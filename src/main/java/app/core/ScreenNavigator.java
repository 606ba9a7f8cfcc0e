package app.core;

/** Navigates between the screens of a flow (OnboardingController is one). */
public interface ScreenNavigator {
}
