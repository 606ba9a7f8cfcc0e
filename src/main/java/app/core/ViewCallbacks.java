package app.core;

/** The callbacks of a view's state holder (ViewState3.callbacks). */
public interface ViewCallbacks {
}
