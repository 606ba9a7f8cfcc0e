package app.core;

/** The source of notification data that the container hands to its users. */
public interface NotificationSource {

    /** The notifications that an app's dot stands for, for its key (app and user); null while there are none. */
    NotificationGroup getDotEntry(PackageKey key);
}
