package app.core;

/** What starts an app's third-party integrations (the Sesame shortcut editor); the ImportController is one. */
public interface IntegrationSource {
}
