package app.core;

/** The key that a Transformer step is run with. */
public class Key {
    /** The node of the element that this key stands for (KeyNodeHolder). */
    public AnimationNode node;
}
