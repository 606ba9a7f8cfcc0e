package app.core;

/**
 * State that a layout pass works from; compared by identity unless a subclass says otherwise.
 */
public class LayoutState {
}
