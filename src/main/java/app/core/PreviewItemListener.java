package app.core;

/**
 * The themes list's item listener, made by ThemePreviewAdapter for itself and kept (itemListener).
 * No file reads a member of it yet, so it holds only its adapter.
 */
public final class PreviewItemListener {
    public final ThemePreviewAdapter adapter;

    public PreviewItemListener(ThemePreviewAdapter adapter) {
        this.adapter = adapter;
    }
}
