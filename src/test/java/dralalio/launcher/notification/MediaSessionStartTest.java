/*
 * Starts the launcher with notification dots on, and also the media player in the later tests. It
 * puts a controller for a playing session into the shadow MediaSessionManager, binds the listener,
 * and posts a media-style notification that carries that session's token. It then checks what the
 * listener's media tracker and the home list make of it. The first test builds its session inline;
 * the other two share playingRow, which fills the instance fields that they assert against. Those
 * fields are the home, the controller, the posted notification, the listener, the search screen,
 * the list, and the record of calls made on the session. tearDown clears the listener's static
 * callback and instance and resets the program start.
 */
package dralalio.launcher.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadata;
import android.media.session.ISessionController;
import android.media.session.PlaybackState;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.DataEvent;
import app.core.MediaArtDrawable;
import app.core.NotificationDotsManager;
import app.core.PlaybackViewHolder;
import app.core.SearchScreen;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.SheetRows;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The media session that plays, as the started program's notification listener hands it on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class MediaSessionStartTest {

    @After
    public void tearDown() throws Exception {
        NotificationListener.callback = null;
        NotificationListener.instance = null;
        AppStart.reset();
    }

    @Test
    public void aPlayingSessionWithItsNotificationBecomesTheMediaShown() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationListener.class).flattenToString());
        SharedPreferences preferences = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        // commit stores the dots switch synchronously, before the home activity starts and reads
        // its settings.
        preferences.edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true).commit();
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        NotificationDotsManager dots = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(NotificationDotsManager.class), null, null);
        // Waits for the starting program to set the listener's static callback, for at most 500
        // rounds of idling the main looper and sleeping 20 ms, about ten seconds. The loop stops
        // as soon as the callback is non-null and does not itself fail if it stays null.
        for (int i = 0; i < 500 && NotificationListener.callback == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A player's session with its song, among the device's active sessions.
        MediaSession session = new MediaSession(context, "player");
        android.media.session.MediaController controller = session.getController();
        // The shadow's metadata gives the controller a title, which the test reads back later
        // through the tracked media.
        shadowOf(controller).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song").build());
        // The controller is added before the listener connects, so it is already among the active
        // sessions when the listener is bound.
        shadowOf(context.getSystemService(MediaSessionManager.class)).addController(controller);
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        // Its media notification.
        Notification notification = new Notification.Builder(context, "media").setContentTitle("Song")
                .setStyle(new Notification.MediaStyle().setMediaSession(session.getSessionToken())).build();
        // Posted under the test app's own package with id 1; the id is what ties the tracked media
        // back to this notification below.
        listener.onNotificationPosted(new StatusBarNotification(context.getPackageName(), context.getPackageName(), 1, null,
                Process.myUid(), 0, notification, Process.myUserHandle(), null, System.currentTimeMillis()));
        // Drains the main looper, so whatever the post queued has run before the tracker is read.
        shadowOf(Looper.getMainLooper()).idle();
        DataEvent media = listener.mediaTracker.currentMedia;
        assertNotNull(media);
        // The tracker reports to the same dots manager that Koin hands out, not to a copy.
        assertSame(dots, listener.mediaTracker.callback);
        assertEquals("Song", media.controller.getMetadata().getString(MediaMetadata.METADATA_KEY_TITLE));
        assertEquals(1, media.entry.statusBarNotification.getId());
        // The notification goes: no other notification stands for a session, so no media is shown.
        listener.onNotificationRemoved(media.entry.statusBarNotification);
        assertNull(listener.mediaTracker.currentMedia);
    }

    @Test
    public void aPlayingSessionsTitleShowsOnTheHomeAndItsPlayButtonPausesIt() throws Exception {
        PlaybackViewHolder row = playingRow();
        // The home's widgets stand above the apps in the rows' order: the media row, then the fresh home's message cards.
        List<?> rows = (List<?>) screen.getItems();
        // The rows come from the search screen's items, so the first item is the media row and the
        // second is a favourite item.
        assertTrue(rows.toString(), rows.get(0) instanceof app.core.MediaHsiItem && rows.get(1) instanceof app.core.FavoriteItem);
        assertEquals("Song", row.titleView.getText().toString());
        assertEquals("Singer", row.subtitleView.getText().toString());
        // The 4x4 bitmap placed in the metadata has to reach the row's cover drawable as the same
        // object, not as a copy.
        assertSame(cover, ((MediaArtDrawable) row.coverView.getDrawable()).bitmap);
        // Its play/pause button (pause while it plays) asks the session to pause.
        assertSame(row.pauseDrawable, row.playPauseIcon.getDrawable());
        row.itemView.findViewById(R.id.action_play).performClick();
        // Drains the click's work, so that the controller's call has reached the proxy before
        // asked is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // asked holds the name of every method called on the session proxy, so "pause" in it shows
        // that the button's press reached the session as a pause call.
        assertTrue(asked.toString(), asked.contains("pause"));
        // The session says it paused: the button shows play.
        shadowOf(controller).executeOnPlaybackStateChanged(new PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0, 0f).build());
        shadowOf(Looper.getMainLooper()).idle();
        // The holder is looked up again from the list's first child instead of reusing the old
        // one, since the change can be drawn through a different holder.
        row = (PlaybackViewHolder) list.getChildViewHolder(list.getChildAt(0));
        assertSame(row.playDrawable, row.playPauseIcon.getDrawable());
        // Its notification goes: nothing plays, and the home list has no media row (the start list's rows stay).
        listener.onNotificationRemoved(posted);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the notification is gone, no item in the search screen's list is a media row, while
        // other rows may remain.
        assertTrue(((java.util.List<?>) screen.getItems()).stream().noneMatch(item -> item instanceof app.core.MediaHsiItem));
    }

    @Test
    public void aLongPressOnTheMediaRowOpensTheHomeWidgetSheetWithTheMediaPlayerSwitch() throws Exception {
        // performLongClick returns true only when a long-click listener handled the press.
        assertTrue(playingRow().itemView.performLongClick());
        SheetRows.awaitSheet();
        // The sheet is found by its texts, so the check matches the media player switch's label
        // string.
        assertTrue(SheetRows.texts().toString(), SheetRows.texts().contains(home.getString(R.string.pref_media_player)));
    }

    /** The home screen; what the playing session's binder was asked, its controller and cover, its notification, the listener, the search and its list. */
    private HomeActivity home;
    /**
     * The proxy's handler appends each called method's name here in call order; JUnit makes a new
     * instance for each test, so each test starts with an empty list.
     */
    private final List<String> asked = new ArrayList<>();
    private android.graphics.Bitmap cover;
    private RecyclerView list;
    private android.media.session.MediaController controller;
    private StatusBarNotification posted;
    private NotificationListener listener;
    private SearchScreen screen;

    /** The home list's media player row of a session playing a song with its cover, among the active sessions. */
    private PlaybackViewHolder playingRow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationListener.class).flattenToString());
        SharedPreferences preferences = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        // Both switches are committed before the home starts: dots feed the listener's callback,
        // and the media player switch lets the home list show a media row.
        preferences.edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true)
                .putBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true).commit();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The same bounded wait as in the first test, for the program to set the listener's static
        // callback.
        for (int i = 0; i < 500 && NotificationListener.callback == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A player's session (its binder records what its controller asks) playing a song with its cover, among the active
        // sessions.
        android.os.Binder binder = new android.os.Binder();
        // A dynamic proxy stands in for the session's binder interface. Each call is recorded by
        // name and answered with a default for its return type, so a controller can be built and
        // driven without a real session behind it.
        ISessionController session = (ISessionController) Proxy.newProxyInstance(ISessionController.class.getClassLoader(),
                new Class<?>[] {ISessionController.class}, (proxy, method, args) -> {
                    asked.add(method.getName());
                    Class<?> type = method.getReturnType();
                    // Calls that expect an IBinder, such as the interface's asBinder, get the same
                    // plain Binder each time.
                    if (type == android.os.IBinder.class) return binder;
                    // A primitive return type gets false or zero, because a proxy handler that
                    // returns null for a primitive result makes the call throw
                    // NullPointerException; any other type gets null.
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == long.class) return 0L;
                    return null;
                });
        // A 4x4 ARGB bitmap serves as the cover; the test later checks that this exact object is
        // the one drawn.
        cover = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        // The token wraps the proxy for this process's uid, so the controller's transport calls go
        // to the proxy.
        controller =
                new android.media.session.MediaController(context, new MediaSession.Token(Process.myUid(), session));
        // The controller's package matches the package of the notification posted below.
        shadowOf(controller).setPackageName(context.getPackageName());
        shadowOf(controller).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Singer").putBitmap(MediaMetadata.METADATA_KEY_DISPLAY_ICON, cover).build());
        // STATE_PLAYING at position 0 and speed 1, so the row's button starts out as pause.
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        shadowOf(context.getSystemService(MediaSessionManager.class)).addController(controller);
        listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        Notification notification = new Notification.Builder(context, "media").setContentTitle("Song")
                .setStyle(new Notification.MediaStyle().setMediaSession(controller.getSessionToken())).build();
        // Kept in a field so that a test can remove the same notification later.
        posted = new StatusBarNotification(context.getPackageName(), context.getPackageName(), 1, null,
                Process.myUid(), 0, notification, Process.myUserHandle(), null, System.currentTimeMillis());
        listener.onNotificationPosted(posted);
        // The search screen leaves the app drawer for its home (as the settings' and the sheets' closing do), whose list
        // shows the media player's row.
        screen = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(SearchScreen.class), null, null);
        screen.commitScreen();
        // The list is taken from the home's tile grid, where the media row's holder is searched
        // for.
        list = home.tileGridController.getRecyclerView();
        PlaybackViewHolder row = null;
        // Polls for at most 200 rounds, each advancing the main looper's clock by 20 ms, or four
        // simulated seconds, until a PlaybackViewHolder is among the list's children and its cover
        // drawable holds a bitmap. The cast expects the cover's drawable to be a MediaArtDrawable.
        // If several media rows are on screen, the last child found wins.
        for (int i = 0; i < 200 && (row == null || ((MediaArtDrawable) row.coverView.getDrawable()).bitmap == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int c = 0; c < list.getChildCount(); c++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(c));
                if (holder instanceof PlaybackViewHolder) row = (PlaybackViewHolder) holder;
            }
        }
        // Fails only if no media row appeared; a row whose cover is still empty after the last
        // round is returned as it is.
        assertNotNull(row);
        return row;
    }
}
