/*
 * Robolectric tests that start the home screen with a VIEW intent for a document placed in
 * Downloads, and check how it is handled. A name ending in .nlb gets a restore sheet that names
 * the file, while a .txt name gets a dialog listing the accepted endings. setUp fixes the type
 * table so the media store accepts both names. download() inserts the file and returns its content
 * URI for the intent, and tearDown resets AppStart so no started state carries into the next test.
 */
package dralalio.launcher.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.SheetRows;

import java.io.OutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A document that another app opens with the launcher (VIEW, routed to the home screen by the manifest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class OpenFileStartTest {

    @Before
    public void setUp() {
        // The device's media store keeps files of any type in Downloads; Robolectric's asks the type table.
        shadowOf(MimeTypeMap.getSingleton()).clearMappings();
        // After the clear, only these two endings are mapped, which is why download() is only
        // given .nlb and .txt names here.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("nlb", "application/octet-stream");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
    }

    @After
    public void tearDown() throws Exception {
        // Runs after each test, so the next test starts the app from AppStart's reset state.
        AppStart.reset();
    }

    @Test
    public void aBackupFileOpenedWithTheRunningHomeScreenAsksToRestoreIt() throws Exception {
        // The home screen runs (singleTask): the document comes as a new intent.
        Robolectric.buildActivity(HomeActivity.class).setup().newIntent(new Intent(Intent.ACTION_VIEW, download("Phone.nlb")));
        // Waits for the sheet that handling the new intent opens, before its rows are read.
        SheetRows.awaitSheet();
        Context context = RuntimeEnvironment.getApplication();
        // Two rows are expected: the restore action, and some row whose text contains the file's
        // name.
        assertTrue(SheetRows.texts().toString(), SheetRows.texts().contains(context.getString(R.string.restore_backup)));
        assertTrue(SheetRows.texts().toString(), SheetRows.texts().stream().anyMatch(text -> text.contains("Phone.nlb")));
    }

    @Test
    public void anOpenedFileOfAnotherTypeIsRefusedWithTheKnownTypes() throws Exception {
        // Here the VIEW intent is the one the activity is built with, a cold start, unlike the
        // newIntent path of the test above.
        Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, download("notes.txt"))).setup();
        String message = null;
        // Polls up to 200 rounds, each advancing the main looper 20 ms and sleeping 10 ms of real
        // time, because the refusal may only be shown after work off the main thread; it stops
        // early once the message names .nlt.
        for (int i = 0; i < 200 && (message == null || !message.contains(".nlt")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            // Until a dialog with a message view exists, message stays null and the loop goes on.
            TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
            message = text == null ? null : text.getText().toString();
        }
        // "Only files ending in .nlb or .nlt can be opened."
        assertTrue(String.valueOf(message), message != null && message.contains(".nlb") && message.contains(".nlt"));
    }

    /** Puts a file named name into Downloads and gives its document. */
    private static Uri download(String name) throws Exception {
        // Both test files get the same three bytes written below, so the .txt refusal follows from
        // the name and its type, not from the content.
        Context context = RuntimeEnvironment.getApplication();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // The row carries only a display name; the returned content URI is what the VIEW intent
        // carries.
        Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            out.write("nlb".getBytes());
        }
        return uri;
    }
}
