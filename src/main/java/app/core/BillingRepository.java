package app.core;

/** The billing service that the container hands to its users. */
public interface BillingRepository {
    /** Suspends until it is known whether the billing service is connected and ready. */
    Object checkServiceReady(kotlin.coroutines.Continuation<? super Boolean> completion);

    /**
     * The app's purchase state as the store reports it: PurchasedState once Pro is owned, null while
     * nothing is. The licence-state holders (LauncherSettingsHolder, DeviceInfoProvider) read it.
     */
    Object getPurchaseState();
}
