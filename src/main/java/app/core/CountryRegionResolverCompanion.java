package app.core;

/** The companion of CountryRegionResolver; the region tables are its class's statics. */
public final class CountryRegionResolverCompanion {
}
