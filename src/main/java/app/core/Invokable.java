package app.core;

/** A piece of work that is run once and gives its result (ShortcutTask's four kinds). */
public interface Invokable {
    Object run();
}
