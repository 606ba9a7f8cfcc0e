package app.core;

/**
 * How a BackgroundTintView tints the background; ActionLambda case 9 hands it on to the view.
 */
public interface TintMode {
}
