package app.core;

import dralalio.launcher.notification.NotificationCategory;

/** What the summary's batching rules and the notification lists read of one posted notification. */
public interface NotificationInfo {
    String getPackageName();

    CharSequence getTitle();

    boolean isSilent();

    boolean hasImage();

    int getImportance();

    boolean isDismissible();

    boolean isGroupSummary();

    boolean isConversation();

    String getSubtext();

    NotificationCategory getCategory();

    int getUid();

    ComponentUserKey getUserKey(UserProfileService userProfiles);
}
