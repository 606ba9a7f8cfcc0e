package app.core;

/**
 * A type that the screens' module (SetupActions 6) binds ChoiceViewImpl under; its callers call none of its members
 * yet.
 */
public interface ChoiceView {
}
