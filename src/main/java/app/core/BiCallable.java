package app.core;

/** An action of two values, chosen by its implementer (ActionDispatcher6's click and tile actions). */
public interface BiCallable {
    Object dispatch(Object a, Object b);
}
