package app.core;

/** The base of the app's screens: ActivityBase, the fullest form (home, default screen, content container). */
public abstract class BaseActivity extends ActivityBase {
}
