package app.core;

/** The service type of what resolves a failed purchase for the purchase error handler (the container hands it out). */
public interface ErrorResolver {
}
