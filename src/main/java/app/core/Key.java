package app.core;

/** The key that a Transformer step is run with. */
public class Key {
    /** The node of the element that this key stands for (KeyNodeHolder). */
    public AnimationNode node;
    /** The step that reads the value this key holds (TaskDispatcher 16 runs it on owner; a null owner is a failure). */
    public Transformer kind;
    /** The value this key holds; null until it is initialized. */
    public Object owner;
}
