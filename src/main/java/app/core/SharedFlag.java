package app.core;

/** A flag shared between the parts that set and clear it. */
public class SharedFlag {
    public volatile boolean active;
}
