/*
 * Exposes a primary and a secondary resource through two getters.
 */
package app.core;

public interface ResourceProvider2 {
    PrimaryResource getPrimary();

    SecondaryResource getSecondary();
}
