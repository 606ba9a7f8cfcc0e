package app.core;

/** The store of components that the container builds once and hands out under this type. */
public class ComponentStore {
}
