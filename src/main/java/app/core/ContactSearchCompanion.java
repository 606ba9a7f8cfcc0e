package app.core;

/** The companion of ContactSearch. */
public final class ContactSearchCompanion {
}
