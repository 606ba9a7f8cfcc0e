package app.core;

/** The service that CalculatorDispatcher kind 10 asks to refresh (the container hands it out). */
public interface RefreshController {
    void refresh();
}
