package dralalio.launcher.notification.batching;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Where the notification summary leads (NotificationCleaner's summary notification, the secret command that opens the
 * batched notifications): a bridge to the launcher's home screen, which shows the batched notifications, and then
 * closes itself. What else the screen did shows nowhere; this is the plainest its callers imply.
 */
public class BatchedNotificationsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(getPackageName());
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        finish();
    }
}
