package app.core;

/** The toggle source that FeatureGate is built with (a DI key). */
public interface ToggleSource {
}
