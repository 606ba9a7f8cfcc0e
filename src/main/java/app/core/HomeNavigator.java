package app.core;

/** Takes the search screen back home (IconLoadBlock body 5) and refreshes the home label item. */
public final class HomeNavigator {
}
