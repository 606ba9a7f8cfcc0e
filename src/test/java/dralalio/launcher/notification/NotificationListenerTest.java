/*
 * Checks under Robolectric that a NotificationListener service registers itself in
 * NotificationListenerHolder and sets its connection while connected, and clears both again once
 * disconnected. While connected, a NotificationDump built over the listener is expected to report
 * the notifications added through the listener's shadow. The single test keeps the order create,
 * connect, add, dump, disconnect, destroy.
 */
package dralalio.launcher.notification;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.core.NotificationDump;
import app.core.NotificationListenerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class NotificationListenerTest {

    @Test
    public void theConnectedListenerIsTheLiveInstanceAndDumpsThePostedNotifications() {
        Context context = ApplicationProvider.getApplicationContext();
        ServiceController<NotificationListener> controller =
                Robolectric.buildService(NotificationListener.class).create();
        NotificationListener listener = controller.get();
        // Creating the service alone leaves the holder empty, so the registration seen below comes
        // from onListenerConnected and not from onCreate.
        assertNull(NotificationListenerHolder.getInstance());

        listener.onListenerConnected();
        assertSame(listener, NotificationListenerHolder.getInstance());
        assertNotNull(listener.connection);

        Notification notification = new Notification.Builder(context, "chat")
                .setContentTitle("Ann")
                .setContentText("See you at eight")
                .build();
        // The report must count this one notification and render it as package, title and text
        // joined by " - ", as the next two asserts check.
        shadowOf(listener).addActiveNotification("com.example.chat", 7, notification);
        String report = new NotificationDump(context, listener).report;
        assertTrue(report, report.contains("No. of visible notifications: 1"));
        assertTrue(report, report.contains("com.example.chat - Ann - See you at eight"));

        // Disconnect runs before destroy, so the asserts show that disconnecting alone empties the
        // holder and drops the connection.
        listener.onListenerDisconnected();
        assertNull(NotificationListenerHolder.getInstance());
        assertNull(listener.connection);
        controller.destroy();
    }
}
