package app.core;

/** The view owner that a ResultKey is made with. */
public class DefaultViewOwner extends ViewOwner {
}
