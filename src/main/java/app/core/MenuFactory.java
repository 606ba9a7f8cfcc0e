package app.core;

/** Builds menus; a key of the app's container. */
public interface MenuFactory {
}
