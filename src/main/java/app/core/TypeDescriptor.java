package app.core;

/** Describes a value's type: its kind, its width and an optional default (PageTypeKey). */
public abstract class TypeDescriptor {
    public final ValueKind valueKind;
    public final int width;
    public final Integer defaultValue;

    protected TypeDescriptor(ValueKind kind, int width, Integer defaultValue) {
        this.valueKind = kind;
        this.width = width;
        this.defaultValue = defaultValue;
    }
}
