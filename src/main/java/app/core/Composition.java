package app.core;

/** A composition under the app's name: Compose runtime's Composition, which ArrayListUtils.checkComposition expects. */
public interface Composition extends androidx.compose.runtime.Composition {
}
