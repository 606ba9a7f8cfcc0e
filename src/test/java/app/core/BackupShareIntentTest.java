/*
 * Writes a small file into the cache's backup directory and checks the intent that
 * AppUtils2.createShareIntent builds for it. The intent must be ACTION_SEND with the given text as
 * EXTRA_TEXT and carry a read-URI grant. Its stream must be a content URI under the app's file
 * provider authority, whose path is the provider root name followed by the file name. AppStart is
 * reset after each test.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sharing a backup: the file goes out as a readable content URI of the app's file provider. */
@RunWith(RobolectricTestRunner.class)
public class BackupShareIntentTest {

    @After
    public void tearDown() throws Exception {
        dralalio.launcher.AppStart.reset();
    }

    @Test
    public void backupIsSharedAsAReadableContentUriOfTheAppsProvider() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File dir = new File(context.getCacheDir(), "backup");
        // The cache has no backup directory at first. The file must sit inside that directory for
        // the provider's backup root to map it to a content URI.
        dir.mkdirs();
        File backup = new File(dir, "NiagaraLauncherBackup-2026-01-01-000000.nlb");
        try (FileOutputStream out = new FileOutputStream(backup)) {
            out.write(new byte[] {1, 2, 3});
        }

        Intent intent = AppUtils2.createShareIntent(context, backup, "my backup");

        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("my backup", intent.getStringExtra(Intent.EXTRA_TEXT));
        // Without FLAG_GRANT_READ_URI_PERMISSION, the app that receives the intent could not open
        // the content URI.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("dralalio.launcher.fileprovider", uri.getAuthority());
        // The provider's "backup" root (res/xml/file_paths) maps the cache's backup directory.
        assertEquals("/backup/" + backup.getName(), uri.getPath());
    }
}
