package app.core;

/**
 * A feature's requirement that the home screen may prompt for (a permission the feature needs):
 * whether it is met for a message key, and the answer to the permission request.
 */
public interface RequirementCheck {

    boolean isSatisfied(MessageKey key);

    void onPermissionResult(ActivityBase activity, String permission, boolean granted);
}
