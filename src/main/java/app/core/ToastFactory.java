package app.core;

/** Builds toasts; a key of the app's container. */
public interface ToastFactory {
}
