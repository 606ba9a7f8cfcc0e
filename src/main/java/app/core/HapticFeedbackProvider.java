package app.core;

/** The app's haptic feedback, as HapticFeedbackHelper provides it (its type among the app's services). */
public interface HapticFeedbackProvider {
}
