package app.core;

/**
 * The app's image loader as the DI container hands it out (Coil's ImageLoader under the name the
 * definitions resolve); AppComponent, the one SingletonLookup builds, is one.
 */
public interface ImageLoader extends coil3.ImageLoader {
}
