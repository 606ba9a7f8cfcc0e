package app.core;

/**
 * Resizes a list popup once its list has scrolled or its input mode changed.
 */
public abstract class PopupResizeTask implements Runnable {
}
