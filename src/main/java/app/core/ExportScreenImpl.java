package app.core;

/**
 * The screens' module's ExportScreen (SetupActions 6, ComponentDefinitions 13), made new with nothing to hand it; no
 * caller reaches a member of it.
 */
public final class ExportScreenImpl implements ExportScreen {
}
