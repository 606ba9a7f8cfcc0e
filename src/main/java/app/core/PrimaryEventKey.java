package app.core;

/**
 * The first variant of the theme machine's step (ServiceFactory 16), whose body (SuspendBlock 26) marks the legacy
 * tips seen and offers the feature-discovery cards: the tips step's feature-discovery variant under the name the
 * machine gives it.
 */
public interface PrimaryEventKey extends CallContext {
    FeatureDiscoveryEntry INSTANCE = FeatureDiscoveryEntry.INSTANCE;
}
