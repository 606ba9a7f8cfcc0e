package app.core;

/** Layout direction: left to right or right to left. */
public enum Direction {
    Ltr, Rtl
}
