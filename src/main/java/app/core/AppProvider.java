package app.core;

/** The source of the app catalog that sorted app lists are built from (the app model, AppSearchController). */
public interface AppProvider {
}
