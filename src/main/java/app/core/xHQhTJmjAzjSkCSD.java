package app.core;

/** A service type under an unrenamed name: a component bound to it in the container is looked up by it. */
public interface xHQhTJmjAzjSkCSD {
}
