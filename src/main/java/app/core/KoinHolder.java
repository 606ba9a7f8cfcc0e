package app.core;

/** Holds a widget view inside the home list; a widget's host view keeps it as its container. */
public interface KoinHolder {
}
