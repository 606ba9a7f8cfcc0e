/*
 * Final class with no members; an instance carries no state beyond its identity.
 */
package app.core;

public final class Sentinel {
}
