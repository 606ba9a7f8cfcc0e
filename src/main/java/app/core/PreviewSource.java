package app.core;

/** What the icon dialog's tiles are loaded from, kept by PreviewLoadingLambda between its steps. */
public interface PreviewSource {
}
