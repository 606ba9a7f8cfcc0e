package app.core;

/**
 * The user-profile service under the name that its users inject: the profile handles and their
 * serial numbers of the running user (UserCache, cast as UserProfileManager where its members are read).
 */
public interface UserProfileService {
}
