package app.core;

/** The listener of the app's own menus (ClickActionLambda 19 hands a picked entry to its MenuController's one). */
public interface DefaultMenuListener extends MenuListener {
}
