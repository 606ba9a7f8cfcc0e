package app.core;

/** The base of the load callbacks (ResultCallback4, Callback5); it declares nothing itself. */
public interface BaseCallback {
}
