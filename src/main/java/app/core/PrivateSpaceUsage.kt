package app.core

import android.os.UserHandle
import androidx.sqlite.SQLiteConnection
import dralalio.launcher.savesystem.Database
import java.util.TimeZone

/*
 * What PrivateSpaceController does through its screen host, its lazily built services and the launcher's database: the
 * screens it follows, the profile of a user type (the user cache that one lazy holds), the search screen (the other),
 * and the record of an opened item (an Oc row, which the usage report reads back as a launch).
 */

/**
 * Registers callback for the screens that this screen host shows (ScreenTracker's current screen): it hears each change
 * of the current screen (PrivateSpaceController stops and starts its timer by them). LiveData: call on the main thread.
 */
fun ActionDispatcher7.loadScreenConfig(callback: (TrackedScreen?) -> kotlin.Unit) {
    (this as ScreenTracker).screenState.observeForever { callback(it) }
}

/** The profile of this type, from the user cache that this lazy holds; null when the device has none. */
fun LazyValue<Any?>.handleScreenEvent(type: UserType): UserHandle? {
    val users = value as UserCache
    return users.getProfileHandles().firstOrNull { users.getProfileType(it) == type }
}

/**
 * Tells the search screen that this lazy holds (ShortcutAction2 reads the same lazy as the SearchScreen) that user's
 * profile was hidden or shown: it publishes its items again.
 */
fun LazyValue<Any?>.incrementCounter(user: UserHandle, hide: Boolean?) {
    (value as SearchScreen).reload()
}

/**
 * Records that the item was opened at timeStamp from screen: one Oc row (the item's key, the time zone's offset and
 * what was opened: bit 0 a shortcut, bit 1 typed text, bit 2 a media widget, the screen above them).
 */
suspend fun persistUsage(
    stateHolder: AppEntry,
    launcherConfig: LauncherConfig,
    screen: ScreenType2,
    timeStamp: Long,
    isShortcut: Boolean,
    isInputText: Boolean,
    isSpotifyWidget: Boolean,
) {
    val database = CoroutineLauncher.appComponent(stateHolder.context)
        .resolve(ClassLookup.keyOf(Database::class.java), null, null) as Database
    val flags = (if (isShortcut) 1 else 0) or (if (isInputText) 2 else 0) or (if (isSpotifyWidget) 4 else 0) or
        (screen.ordinal shl 3)
    DbUtil.performBlocking(database, false, false) { c: SQLiteConnection ->
        c.prepare(
            "INSERT OR REPLACE INTO Oc (date, item_id, item_type, flags, time_zone_offset, duration) VALUES (?, ?, ?, ?, ?, 0)"
        ).use { s ->
            s.bindLong(1, timeStamp)
            s.bindLong(2, stateHolder.key.id.toLong())
            s.bindLong(3, stateHolder.key.kind.toLong())
            s.bindLong(4, flags.toLong())
            s.bindLong(5, TimeZone.getDefault().getOffset(timeStamp).toLong())
            s.step()
        }
    }
}

/** The dialog that block builds on this screen host (ScreenTracker.loadScreenConfig), and the user's answer. */
suspend fun ActionDispatcher7.loadScreenConfig(block: ActionHandler): ScreenConfig =
    (this as ScreenTracker).loadScreenConfig(block)

/** The dialog that [builder] fills, made before it is shown (TermsMigrationCoordinator makes it, then waits). */
fun ActionDispatcher7.queryWorkSpecIds(builder: ActionFunction): ActionFunction = builder

/** Shows the dialog that [builder] fills without waiting for an answer (the terms migration's thank-you). */
fun ActionDispatcher7.dispatch(builder: ActionFunction, @Suppress("UNUSED_PARAMETER") animate: Boolean) =
    DialogDispatcher().post(builder)
