package app.core;

/** The app search that makes the query matcher (AppOptionsTask 2); the matcher reads nothing from it. */
public interface AppSearch {
}
