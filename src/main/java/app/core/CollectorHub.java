package app.core;

/**
 * The onboarding flow's collector hub in the DI container (bound under CollectorHub and Injector;
 * ActionDispatcher9 has CalculatorDispatcher 7 make it with the dispatchers): each part of the app
 * hands it the providers of its onboarding steps (StartupController, SchedulerConfig,
 * ServiceFactory), and it collects them for the flow.
 */
public interface CollectorHub extends Injector {
    void launchCollector(ProviderSet providers);
}
