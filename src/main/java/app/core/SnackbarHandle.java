package app.core;

/**
 * A snackbar that a SnackbarFactory made, to be shown by the caller.
 */
public interface SnackbarHandle {
}
