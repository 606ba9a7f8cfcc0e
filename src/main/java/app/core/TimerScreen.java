package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The service that CalculatorDispatcher kind 7 makes on the app's dispatchers, bound as the onboarding
 * flow's CollectorHub (and Injector) and as the executor that the timer controller resolves (kind 8).
 * Each part of the app hands it the providers of its onboarding steps; it keeps them, in the order they
 * came, for the flow (no file shows more of what it does with them).
 */
public class TimerScreen extends TaskExecutor implements CollectorHub {
    public final DispatcherProvider dispatchers;
    /** The provider sets handed in so far. */
    public final List<ProviderSet> collected = new ArrayList<>();

    public TimerScreen(DispatcherProvider dispatchers) {
        this.dispatchers = dispatchers;
    }

    @Override
    public void launchCollector(ProviderSet providers) {
        collected.add(providers);
    }
}
