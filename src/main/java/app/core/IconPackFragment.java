package app.core;

/**
 * A service that the container hands out under this type: the calculator bridge and the home features screen take
 * it, and the wallpaper crop's wave effect (OpcodeTask 27) runs on it. Its callers call none of its members yet.
 */
public interface IconPackFragment {
}
