package app.core;

// Функциональный интерфейс-трансформер
public interface Transformer {
    /**
     * The step that FieldSpecs.firstResolved runs on a non-null value.
     */
    public Object text(Key context, Object node);

    /**
     * Input and result are untyped, so callers must cast.
     */
    Object apply(Object param);
}
