package app.core;

/** The image that a progress view loads (DialogContinuation 14): the source handed to the image loader. */
public final class ProgressImage {
    public final Object source;

    public ProgressImage(Object source) {
        this.source = source;
    }
}
