package app.core;

/** The key that a Transformer step is run with. */
public class Key {
}
