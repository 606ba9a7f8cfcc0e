package app.core;

/** The base of the app's screens (an AppCompat activity with the window-setup hook, CompatActivity). */
public abstract class BaseActivity extends CompatActivity {
}
