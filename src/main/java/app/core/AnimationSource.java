package app.core;

/**
 * Haptic feedback for animated views, handed out by the container (HapticFeedbackHelper is bound
 * under this type). Callers cast it to HapticFeedbackHelper for the haptic they perform.
 */
public interface AnimationSource {
}
