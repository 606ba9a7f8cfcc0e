package app.core;

public interface Transformer {
    /**
     * This is the single abstract method, so a lambda can implement it.
     */
    public Object text(Key context, Object node);
}
