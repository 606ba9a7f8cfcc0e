package app.core;

/**
 * What a view's click action gets with the clicked View (CalculatorDispatcher kinds 2 and 10 to 17);
 * those actions read nothing from it and act on the app-wide instances.
 */
public interface ViewModelDefinition {
}
