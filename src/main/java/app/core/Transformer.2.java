package app.core;

// Функциональный интерфейс-трансформер
public interface Transformer {
    /**
     * Input and result are untyped, so callers must cast.
     */
    Object apply(Object param);
}
