package app.core;

/** The source of the app catalog that sorted app lists are built from. */
public interface AppProvider {
}
