package app.core;

/** The companion of Filters, one shared instance. */
public final class FilterCompanion {
}
