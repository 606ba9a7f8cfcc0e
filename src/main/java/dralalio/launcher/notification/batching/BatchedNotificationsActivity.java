package dralalio.launcher.notification.batching;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.BatchController;
import app.core.BatchHost;
import app.core.DialogContinuation;
import app.core.NotificationEntry;
import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;

import java.util.List;

/**
 * The batched notifications (NotificationCleaner's summary notification leads here, and the secret command that opens
 * them): the notifications that the batching holds back, as the listener's snoozed ones (the cleaner's batch), each by
 * its own title, and the button that lets them all go as seen (the batch's snooze, DialogContinuation 12), which
 * closes the screen. It is the cleaner's batch host while it is open. With the batching off (no cleaner) there is no
 * batch to show, and the screen closes at once.
 */
public class BatchedNotificationsActivity extends BatchHost {
    /** The batch that the screen shows; none while the batching is off. */
    public BatchController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationListener listener = NotificationListener.instance;
        b.NotificationCleaner cleaner = listener != null ? listener.cleaner : null;
        if (cleaner == null) {
            finish();
            return;
        }
        if (cleaner.batchController == null) cleaner.batchController = new BatchController(cleaner, null, cleaner.context);
        controller = cleaner.batchController;
        controller.host = this;
        List<?> entries = (List<?>) cleaner.loadSnoozedEntries().first;
        controller.state.setSnapshot(new BatchController.Snapshot(entries));
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView heading = new TextView(this);
        heading.setText(R.string.notification_summary);
        column.addView(heading);
        for (Object entry : entries) {
            TextView title = new TextView(this);
            title.setText(((NotificationEntry) entry).extras.getCharSequence(android.app.Notification.EXTRA_TITLE));
            column.addView(title);
        }
        Button seen = new Button(this);
        seen.setId(R.id.batched_notifications_seen);
        seen.setText(R.string.batched_notifications_seen);
        seen.setOnClickListener(view -> new DialogContinuation(12, controller, this).resume(view));
        column.addView(seen);
        ScrollView root = new ScrollView(this);
        root.addView(column);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        if (controller != null && controller.host == this) controller.host = null;
        super.onDestroy();
    }
}
