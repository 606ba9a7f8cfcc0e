/*
 * Builds a plain-text report of the notifications a NotificationListener can see, computed once in
 * the constructor and kept in report. The constructor fetches the active and snoozed
 * notifications, turning a failed or null fetch into an empty array. It then writes a header with
 * the disclaimer string, device details and both counts, and passes each non-null notification to
 * appendNotification. That method writes one block per notification: package, title and text,
 * priority, category, every extra in sorted key order, the set flags and ranking details. One
 * Ranking object is reused as the output buffer for every ranking lookup.
 */
package app.core;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;

import java.util.List;
import java.util.Objects;

public final class NotificationDump {
    public final NotificationListener listener;
    public final NotificationListenerService.Ranking ranking;
    public final String report;

    public NotificationDump(Context context, NotificationListener listener) {
        super();
        this.listener = listener;
        // RankingMap.getRanking fills this object in place for each notification, so its contents
        // only reflect the latest lookup.
        this.ranking = new NotificationListenerService.Ranking();
        StringBuilder sb = new StringBuilder();
        StatusBarNotification[] visible = null;
        // A SecurityException or OutOfMemoryError leaves visible null without logging, while other
        // exceptions are logged; either way the report goes on with zero visible notifications.
        try {
            visible = this.listener.getActiveNotifications();
        } catch (SecurityException | OutOfMemoryError e) {
            // treated as no visible notifications
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        if (visible == null) {
            visible = new StatusBarNotification[0];
        }

        // Same handling as the visible list, but every failure path assigns the empty array
        // directly.
        StatusBarNotification[] snoozed;
        try {
            snoozed = this.listener.getSnoozedNotifications();
            if (snoozed == null) {
                snoozed = new StatusBarNotification[0];
            }
        } catch (SecurityException | OutOfMemoryError e) {
            snoozed = new StatusBarNotification[0];
        } catch (Exception e) {
            ErrorLogger.log(e);
            snoozed = new StatusBarNotification[0];
        }


        // The counts include any null array slots, which the loops below skip without writing
        // anything.
        sb.append(context.getString(R.string.dialog_notif_log_disclaimer));
        sb.append("\n\nDevice: ");
        sb.append(Build.PRODUCT);
        sb.append("\nManufacturer: ");
        sb.append(Build.BRAND);
        sb.append("\nAndroid version: ");
        sb.append(Build.VERSION.SDK_INT);
        sb.append("\nNiagara Launcher version: ");
        sb.append("1.16.16");
        sb.append("\nNo. of visible notifications: ");
        sb.append(visible.length);
        sb.append("\nNo. of snoozed notifications: ");
        sb.append(snoozed.length);
        sb.append("\n\n");

        for(StatusBarNotification v : visible) {
            if (v != null) {
                appendNotification(sb, v);
            }
        }

        // The snoozed heading and section appear only when at least one snoozed entry came back;
        // visible blocks get no heading.
        if (snoozed.length != 0) {
            sb.append("Snoozed notifications:");

            sb.append('\n');

            for (StatusBarNotification v : snoozed) {
                if (v != null) {
                    appendNotification(sb, v);
                }
            }
        }


        this.report = sb.toString();
    }

    /**
     * Appends one block ending in a blank line, reading the listener's current ranking and
     * overwriting the shared ranking field on each call.
     */
    public final void appendNotification(StringBuilder sb, StatusBarNotification n) {
        Notification noti = n.getNotification();
        // A notification with no Notification object adds nothing, not even the trailing blank
        // line.
        if (noti == null) {
            return;
        }

        Bundle extras = noti.extras;

        // Without extras only this single line is written, with no package name, details or blank
        // separator.
        if (extras == null) {
            sb
                    .append("extras are null");

            sb.append('\n');
            return;
        }

        sb.append(n.getPackageName());

        // Empty titles and texts are skipped, so a notification with neither shows just its
        // package name on the first line.
        String appendTitle = extras.getString(Notification.EXTRA_TITLE);

        if (appendTitle != null && appendTitle.length() != 0) {
            sb.append(" - ")
                    .append(appendTitle);
        }

        CharSequence appendText = extras.getCharSequence(Notification.EXTRA_TEXT);

        if (appendText != null && appendText.length() > 0) {
            sb.append(" - ")
                    .append(appendText);
        }


        sb.append('\n');

        sb.append("prio: ")
                .append(noti.priority)
                .append('\n');

        sb.append("has low priority: ");
        // True only for PRIORITY_LOW or PRIORITY_MIN; default, high and max priorities print
        // false.
        sb.append(noti.priority == Notification.PRIORITY_LOW || noti.priority == Notification.PRIORITY_MIN)
                .append('\n');

        sb.append("cat: ")
                .append(noti.category)
                .append('\n');


        // Sorting fixes the key order regardless of the Bundle's own ordering, and
        // Objects.toString prints a null value as the text null.
        List<String> keys = CollectionsHelper.sortedCopy(extras.keySet());

        for (String element : keys) {
            sb.append(element).append(": ")
                    .append(Objects.toString(extras.get(element)));

            sb.append('\n');
        }
        // Each set flag adds its own line, checked in this fixed order, so one notification can
        // list several.
        if ((noti.flags & Notification.FLAG_SHOW_LIGHTS) != 0) {
            sb
                    .append("show_lights");

            sb.append('\n');
        }

        if ((noti.flags & Notification.FLAG_ONGOING_EVENT) != 0) {
            sb
                    .append("ongoing_event");

            sb.append('\n');
        }

        if ((noti.flags & Notification.FLAG_INSISTENT) != 0) {
            sb
                    .append("insistent");

            sb.append('\n');
        }

        if ((noti.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0) {
            sb
                    .append("only_alert_once");

            sb.append('\n');
        }

        if ((noti.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            sb
                    .append("auto_cancel");

            sb.append('\n');
        }

        if ((noti.flags & Notification.FLAG_NO_CLEAR) != 0) {
            sb
                    .append("no_clear");

            sb.append('\n');
        }

        if ((noti.flags & Notification.FLAG_FOREGROUND_SERVICE) != 0) {
            sb
                    .append("foreground_service");

            sb.append('\n');
        }

        if ((noti.flags & Notification.FLAG_HIGH_PRIORITY) != 0) {
            sb
                    .append("high_priority");

            sb.append('\n');
        }

        if ((noti.flags & Notification.FLAG_LOCAL_ONLY) != 0) {
            sb
                    .append("local_only");

            sb.append('\n');
        }

        if ((noti.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            sb
                    .append("group_summary");

            sb.append('\n');
        }

        NotificationListenerService.RankingMap currentRanking = this.listener.getCurrentRanking();

        // Ranking lines appear only when a ranking map exists and getRanking finds this
        // notification's key, filling this.ranking and returning true.
        if (currentRanking != null && currentRanking.getRanking(n.getKey(), this.ranking)) {
            sb.append("show badge/dot: ").append(ranking.canShowBadge()).append('\n');
            sb.append("matches interruption filter: ").append(ranking.matchesInterruptionFilter()).append('\n');
            sb.append("imp. expl.: ").append(ranking.getImportanceExplanation()).append('\n');

            int importance = ranking.getImportance();
            sb.append("importance: ").append(importance).append('\n');
            // 1 is min and below is "none"
            sb.append("low importance: ").append(importance <= 1).append('\n');

            // Sentiment is printed only when the build flag is on; -1, 0 and 1 get names, and any
            // other value prints as its number.
            if (BuildConstants.sentimentEnabled) {
                int sentiment = ranking.getUserSentiment();
                sb
                        .append("sentiment: ");
                switch (sentiment) {
                    case -1:
                    sb
                            .append("negative");

                    sb.append('\n');
                    break;
                    case 0:
                    sb
                            .append("neutral");

                    sb.append('\n');
                    break;
                    case 1:
                    sb
                            .append("positive");

                    sb.append('\n');
                    break;
                    default:
                    sb
                            .append(sentiment);

                    sb.append('\n');
                }
            }
        }

        // Blank line separating this block from the next one.
        sb.append('\n');
    }
}
