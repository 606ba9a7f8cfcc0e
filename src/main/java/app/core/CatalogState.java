package app.core;

/**
 * What the onboarding paywall knows of the store's catalog (CacheGateway.source, as SuspendBlock 27 reads it):
 * an AppCatalog once the store has given its plans.
 */
public interface CatalogState {
}
