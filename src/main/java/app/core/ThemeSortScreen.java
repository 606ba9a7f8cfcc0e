package app.core;

/**
 * A type that the screens' module (SetupActions 6) binds ThemeSortScreenImpl under; its callers call none of its
 * members yet.
 */
public interface ThemeSortScreen {
}
