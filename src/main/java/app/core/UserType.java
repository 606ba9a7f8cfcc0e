package app.core;

/** The kind of user profile an app belongs to: the device owner, a work profile or the private space. */
public enum UserType {
    PRIMARY,
    WORK,
    PRIVATE_SPACE
}
