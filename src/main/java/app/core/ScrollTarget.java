package app.core;

/** Something the home list can be scrolled to, such as an app entry on a screen. */
public interface ScrollTarget {
}
