package app.core;

/** Actions a card or suggestion can offer. */
public enum ActionType {
    SEARCH, ENTER_LOCATION
}
