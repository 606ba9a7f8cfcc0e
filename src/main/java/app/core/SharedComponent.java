package app.core;

/**
 * The component that InstanceHolder shares.
 */
public interface SharedComponent {
}
