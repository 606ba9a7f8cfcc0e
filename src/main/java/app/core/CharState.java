package app.core;

/** The state that a one-character code names (CurveType.ofChar); UNINITIALIZED when there is no code. */
public enum CharState {
    UNINITIALIZED
}
