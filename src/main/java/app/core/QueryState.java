package app.core;

/** The focus state of a focus target (Query.getState); Inactive: it neither has focus nor holds a focused child. */
public enum QueryState {
    Inactive
}
