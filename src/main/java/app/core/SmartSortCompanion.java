package app.core;

/** Companion of {@link SmartSortList}; it holds no members. */
public final class SmartSortCompanion {
}
