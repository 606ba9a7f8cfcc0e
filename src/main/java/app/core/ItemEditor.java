package app.core;

/**
 * The editor that a section opens for its items: the items, the section that owns them, where
 * they come from and go to, and the editor's style, mode and options.
 */
public final class ItemEditor {
    public final Object items;
    public final Object owner;
    public final Object source;
    public final Object target;
    public final Object style;
    public final Object mode;
    public final Object options;

    public ItemEditor(Object items, Object owner, Object source, Object target, Object style, Object mode, Object options) {
        this.items = items;
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.style = style;
        this.mode = mode;
        this.options = options;
    }
}
