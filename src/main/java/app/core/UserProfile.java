package app.core;

/** A user profile, known by its serial number. */
public class UserProfile {
    public long serialNumber;
}
