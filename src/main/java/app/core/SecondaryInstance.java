package app.core;

/**
 * The second shared instance that SharedInstances holds.
 */
public final class SecondaryInstance {
}
