package app.core;

/**
 * A backend model's lazily made part serializer as ComponentFactory 2 and 5-8 hand it out (kind 0 to 3); no
 * file shows what each kind makes, so it holds only its kind.
 */
public final class ModelSerializerProvider {
    public final int kind;

    public ModelSerializerProvider(int kind) {
        this.kind = kind;
    }
}
