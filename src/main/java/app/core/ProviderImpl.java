package app.core;

/**
 * The one provider that ProviderHolder shares.
 */
public final class ProviderImpl {
}
