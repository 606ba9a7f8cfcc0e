package app.core;

/** What launches the apps (the home features screen is built with it; its refreshes are scheduled through it). */
public interface AppLauncher {
}
