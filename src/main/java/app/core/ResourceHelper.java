package app.core;

/** The resource helper that the app repository is built with and a shape selection holds (a DI key). */
public interface ResourceHelper {
}
