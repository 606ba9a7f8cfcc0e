package app.core;

/** Permission and feature checks that the container hands to the screens and workers that need them. */
public interface PermissionKey {
}
