package app.core;

/** The search result holder that the app search's click callback gets (DefinitionFactory 11). */
public interface SearchHolder {
}
