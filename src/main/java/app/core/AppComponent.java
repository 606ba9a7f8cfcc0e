package app.core;

/**
 * The app-wide image loader that SingletonLookup builds once and hands out (Coil's ImageLoader
 * under the name its callers use).
 */
public interface AppComponent extends ImageLoader {
}
