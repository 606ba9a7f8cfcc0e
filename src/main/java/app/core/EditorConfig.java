package app.core;

/**
 * What a section's item editor is opened with (LoadItemsCoroutine): where its items come from and go
 * to, its style, mode and options, and the host that shows it.
 */
public final class EditorConfig {
    public final Object source;
    public final Object target;
    public final Object style;
    public final Object mode;
    public final Object options;
    public final ItemHost host;

    public EditorConfig(Object source, Object target, Object style, Object mode, Object options, ItemHost host) {
        this.source = source;
        this.target = target;
        this.style = style;
        this.mode = mode;
        this.options = options;
        this.host = host;
    }

    public ItemHost itemHost() {
        return host;
    }
}
