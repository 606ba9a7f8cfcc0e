package app.core;

/** State that a screen keeps across being rebuilt, such as its scroll position. */
public interface RetainedState {
}
