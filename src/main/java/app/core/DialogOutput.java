package app.core;

/** Where a dialog's choices go. */
public interface DialogOutput {
}
