package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The timer screen's service on the app's dispatchers (CalculatorDispatcher kind 7); the timer
 * controller resolves its executor under this type. The container binds the same definition as the
 * onboarding flow's CollectorHub (and Injector), so it is also the hub that collects each part's
 * onboarding providers.
 */
public class TimerScreen implements TaskExecutor, CollectorHub {
    public final DispatcherProvider dispatchers;

    /** The providers collected so far, by experiment; a later set replaces an experiment's entry. */
    public final Map providers = new LinkedHashMap();

    public TimerScreen(DispatcherProvider dispatchers) {
        this.dispatchers = dispatchers;
    }

    @Override
    public void launchCollector(ProviderSet set) {
        synchronized (providers) {
            providers.putAll(set.components);
        }
    }
}
