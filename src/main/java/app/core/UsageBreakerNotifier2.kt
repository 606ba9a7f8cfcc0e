/*
 * Builds and posts the usage-break notification. postUsageBreaker first creates or refreshes the
 * "usage-breaker" channel, then calls buildNotification and posts the result. It then records the
 * notification type as enabled and updates the notifier's event subscription. buildNotification
 * looks up the first affected app to get its label and icon. It draws the break length in minutes
 * into the small icon and renders the app icon, sized to the platform's large-icon width, as the
 * large icon.
 */
package app.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.IconCompat

import dralalio.launcher.R

/**
 * Passes the platform's large-icon width to IconRenderer, so rendered app icons come out at
 * notification large-icon size.
 */
class UsageBreakerNotifier2(
    val context: Context,
    val notificationManager: LazyNotificationManager,
    val fontQuery: dralalio.launcher.text.FontLoader,
    val timeFormatter: TimeFormatter,
    val usageBreakerNotifier: UsageBreakerNotifier,
    val accessibilityNode: AccessibilityNode,
    val notificationLoader: UserCache,
    val launcherSettings: LauncherSettings,
    val notificationCallback: ResolvableSource?,
    /** The app list, where the notification finds the entry of the app that the break is about. */
    @JvmField val store: ActivityDatabase
) : IconRenderer(context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width), 0), IconProvider {
    init {
        // The notifier renders the app's icon for the notification's large icon itself (LauncherTaskContinuation 19).
        iconProvider = this
    }

    suspend fun buildNotification(input: UsageBreakerTrigger, silent: Boolean): Notification {
        val duration = input.duration
        // timeSpan supplies both the count that picks the plural form and the text placed into the
        // title.
        val timeSpan = DurationFormatter.formatDurationDefault(
            DurationFormatter(),
            duration,
            0,
            6
        )

        // Duration in minutes, drawn into the small icon
        val durationMinutes = Constants.convert(duration, TimeUnitKind.MINUTES)
        // For a 15-minute duration this is "15", which LabelFormatter draws into the small icon.
        val durationText = durationMinutes.toString()

        val builder = NotificationBuilder(context, "usage-breaker")
        val resources = context.resources
        // The count selects the quantity form. For example, in English a count of 1 picks the
        // "one" form, and timeSpan.text fills its placeholder.
        val pluralString = resources.getQuantityString(
            R.plurals.usage_breaker_notification_title,
            timeSpan.count.toInt(),
            timeSpan.text
        )
        builder.contentTitle = NotificationBuilder.text(pluralString)

        // Resolve the app entry of the first package
        val firstName = CollectionSorter.first(input.names)
        val packageModel: AppEntry? = if (firstName != null) {
            val userHandle = notificationLoader.myHandle
            // The app lookup runs in background mode with this notifier, the name and the current
            // user handle. The result may be null.
            CoroutineLauncher.runOn(
                ExecutionMode.BACKGROUND,
                IconLoadingCoroutine(this, firstName, userHandle, null, 11)
            ) as AppEntry?
        } else null

        // Content text
        val appLabel: String? = packageModel?.title

        val contentText = if (appLabel == null) {
            context.getString(R.string.usage_breaker_notification_text_fallback)
        } else {
            context.getString(R.string.usage_breaker_notification_text_specific_app, appLabel)
        }
        builder.contentText = NotificationBuilder.text(contentText)

        builder.onlyAlertOnce = !silent

        builder.priority = 1

        val now = System.currentTimeMillis()
        // timeFormatter must be a TimeTextFormatter, or this cast throws.
        builder.whenText = NotificationBuilder.text((timeFormatter as TimeTextFormatter).format(now))

        builder.category = "alarm"
        builder.autoCancel = true

        // Icon creation with time text
        val listenerSettings = fontQuery
        val fontSettingsObj = listenerSettings
        // A null typeface is passed on to LabelFormatter as is.
        val localFont: Typeface? = fontSettingsObj.labelTypeface

        val smallIconSize = context.resources.getDimensionPixelSize(R.dimen.small_icon_size)

        val task = LabelFormatter(durationText, localFont, smallIconSize, null)
        // The non-null cast means a missing bitmap throws instead of producing a notification
        // without a small icon.
        val timeIcon = CoroutineLauncher.runOn(
            ExecutionMode.BACKGROUND,
            task
        ) as Bitmap

        val smallIcon = IconCompat.createWithBitmap(timeIcon).toIcon(builder.context)
        builder.smallIcon = smallIcon

        // Large icon
        var largeBitmap: Bitmap? = null
        // The large icon is set only when both the app entry and its icon drawable exist.
        if (packageModel != null) {
            val itemIcon = packageModel.loadIcon(context) as Drawable?

            if (itemIcon != null) {
                largeBitmap = CoroutineLauncher.runOn(
                    ExecutionMode.BACKGROUND,
                    LauncherTaskContinuation(this, itemIcon, null, 19)
                ) as Bitmap?
            }
        }

        if (largeBitmap != null) {
            builder.largeIcon(largeBitmap)
        }
        builder.setFlag(2, true)
        builder.visibility = 1
        builder.showWhen = false
        builder.localOnly = false
        // Must match the channel id created in postUsageBreaker, or the notification has no
        // channel to post to.
        builder.channelId = "usage-breaker"

        return builder.build()
    }

    /**
     * The channel is created before notify, because a notification posted to a channel that does
     * not exist yet is not shown. Creating it again on each post is allowed by
     * NotificationManager.
     */
    suspend fun postUsageBreaker(input: UsageBreakerTrigger, silent: Boolean) {
        // Create notification channel
        val builder = NotificationChannel(
            "usage-breaker",
            context.getString(R.string.usage_breaker),
            NotificationManager.IMPORTANCE_HIGH
        )
        // The channel has high importance but no sound, vibration, lights or badge.
        builder.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        builder.description = context.getString(R.string.usage_breaker_description)
        builder.setShowBadge(false)
        builder.enableVibration(false)
        builder.enableLights(false)
        builder.setSound(null, null)

        // Reads the system NotificationManager through the lazily held callbacks.
        val notifManager = notificationManager.appCallbacks.value.notificationManager
        notifManager.createNotificationChannel(builder)

        // Build notification and post
        val notification = buildNotification(input, silent)
        notificationManager.notify(NotificationSlot.USAGE_BREAKER, notification)
        // This runs only after a successful notify, so the enabled state is set only once the
        // notification has been posted.
        val enabledMap = usageBreakerNotifier.enabledStates
        enabledMap[NotificationType.USAGE_BREAKER] = true

        usageBreakerNotifier.eventBus.updateSubscription(MessageKey.USAGE_BREAKER_NO_NOTIFICATIONS, usageBreakerNotifier)
    }

    companion object
}
