package app.core;

/**
 * The screens' module's MarkerView (SetupActions 6, ComponentDefinitions 4), made new with nothing to hand it; no
 * caller reaches a member of it.
 */
public final class MarkerViewImpl implements MarkerView {
}
