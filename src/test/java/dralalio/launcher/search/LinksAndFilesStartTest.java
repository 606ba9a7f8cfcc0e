package dralalio.launcher.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.ActionDispatcher;
import app.core.DialogDispatcher;
import app.core.Failure2;
import app.core.ServerHosts;
import app.core.SettingsChangeEvent;
import app.core.SettingsRepository;
import app.core.ThemeShareController;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.devserver.BackendStandIn;
import dralalio.launcher.niagarald.LauncherContext;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.sharing.ThemeSharerImpl;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.SheetRows;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Links and files that another app opens with the launcher (VIEW intents that the manifest routes to the home screen):
 * an app link's secret command, an invite's gift, a backup by its file and a theme file that the theme share wrote.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class LinksAndFilesStartTest {

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ServerHosts.PROPERTY);
        AppStart.reset();
    }

    @Test
    public void anAppLinksSecretCommandRunsOnceConfirmed() {
        HomeActivity activity = start(Uri.parse("https://app.example/app-link/secret-command/toggle_toolbar"));
        // The first label collected from the sheet is the run button.
        TextView run = labelViews(activity).get(0);
        assertEquals(activity.getString(R.string.secret_command_dialog_button_run), run.getText().toString());
        ((View) run.getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The command's effect is read back from the container's shared preferences, where the
        // toolbar flag is now true.
        assertTrue(GlobalContext.INSTANCE.get().<SharedPreferences>get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null)
                .getBoolean("KEY_TOOLBAR", false));
    }

    @Test
    public void anAcceptedInviteGiftHasItsRewardAcceptedAtTheBackend() throws Exception {
        try (BackendStandIn servers = BackendStandIn.start(new File("target/test-served"))) {
            System.setProperty(ServerHosts.PROPERTY, servers.getBase());
            HomeActivity activity = start(Uri.parse("https://invite.example/FRIEND42"));
            LauncherContext account = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(LauncherContext.class), null, null);
            // Stores a signed-in account without a token before the gift is accepted.
            LauncherContext.onFailure(account, new Failure2(UUID.randomUUID(), "me@mail.example", "session-1",
                    new SettingsChangeEvent(true, false, false), null));
            String device = GlobalContext.INSTANCE.get().<SettingsRepository>get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(SettingsRepository.class), null, null)
                    .readSecondaryFlag();
            // The days that the friend's invite gave this device at the backend.
            servers.grantInviteReward(device, 30);
            TextView accept = labelViews(activity).get(0);
            assertEquals(activity.getString(R.string.invite_gift_dialog_confirm), accept.getText().toString());
            ((View) accept.getParent().getParent()).performClick();
            // The gift: accepted, its code waits for the Pro state.
            AlertDialog gift = awaitDialog(activity.getString(R.string.invite_gift_dialog_title), null);
            // Accepting the gift dialog leads on to the reward dialog.
            gift.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The reward's days, confirmed, are applied.
            AlertDialog reward = awaitDialog(app.core.MathUtils.formatDays(activity, 30), gift);
            // The reward dialog was found with the gift dialog passed as before, so awaitDialog
            // skipped the gift dialog even while it was still the latest.
            reward.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Up to 200 rounds of 20 ms of looper time plus 10 ms of real sleep, about 6 s of wall
            // time, until the backend records the applied days.
            for (int i = 0; i < 200 && servers.getAppliedRewardDays().get(device) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(10);
            }
            // If the wait ran out, the entry is still null and this assertion fails on it.
            assertEquals(Integer.valueOf(30), servers.getAppliedRewardDays().get(device));
        }
    }

    @Test
    public void aBackupOpenedByItsFileAsksToRestoreIt() throws Exception {
        // Only the file name and the few bytes written here exist; the checks look at the sheet's
        // texts, not at a restore.
        File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        File backup = new File(downloads, "Phone.nlb");
        try (FileOutputStream out = new FileOutputStream(backup)) {
            out.write("nlb".getBytes());
        }
        // The file URI must resolve to the home screen like the links, since start asserts exactly
        // one match.
        start(Uri.fromFile(backup));
        SheetRows.awaitSheet();
        Context context = RuntimeEnvironment.getApplication();
        // The sheet's texts are the failure message, so a failure shows what was listed.
        assertTrue(SheetRows.texts().toString(), SheetRows.texts().contains(context.getString(R.string.restore_backup)));
        assertTrue(SheetRows.texts().toString(), SheetRows.texts().stream().anyMatch(text -> text.contains("Phone.nlb")));
    }

    /**
     * A theme file that the theme share wrote (the selected pack at its size), opened with the launcher, is imported and
     * the themes screen opens on it (a second import, of the same file): it lists the imported themes, shows that
     * one, and its apply button applies it (the pack and size, changed meanwhile, are the theme's again).
     */
    @Test
    public void aThemeFileThatTheThemeShareWroteIsImportedListedAndApplied() throws Exception {
        // This activity also supplies the strings and the imported-themes directory used below.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SharedPreferences prefs = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        app.core.SubscribableImpl packs = (app.core.SubscribableImpl) GlobalContext.INSTANCE.get().<Object>get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.core.Subscribable.class), null, null);
        // A pack and a 130 percent icon size are set before sharing, so the written theme file
        // carries them.
        packs.select(new app.core.BuiltinIconPack("~nld.material.vivid.thin"));
        prefs.edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 130).apply();
        ThemeShareController themes = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ThemeShareController.class), null, null);
        // The community themes sheet (the theme menu's page) and its share tile.
        new DialogDispatcher().dispatch(new ActionDispatcher(1, themes));
        // Waits for the community themes sheet that the dispatch opens.
        SheetRows.awaitSheet();
        SheetRows.click(activity.getString(R.string.community_themes_dialog_share_title));
        // The share starts a chooser whose wrapped SEND intent carries the file's URI as its
        // stream.
        Intent chooser = awaitStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file, opened with the launcher as another app hands it over (twice).
        Intent open = new Intent(Intent.ACTION_VIEW).setDataAndType(shared, send.getType());
        // The manifest must route a VIEW of the shared file's URI and type to the home screen.
        assertEquals(HomeActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(open, 0).get(0).activityInfo.name);
        // Each new home screen receives the intent. The activity started by the first open is
        // taken and dropped, so the one checked comes from the second open.
        Robolectric.buildActivity(HomeActivity.class).setup().newIntent(open);
        awaitStarted();
        Robolectric.buildActivity(HomeActivity.class).setup().newIntent(open);
        Intent opened = awaitStarted();
        // The second open leads to the themes screen, with the imported theme's id as an extra.
        assertEquals(ThemesActivity.class.getName(), opened.getComponent().getClassName());
        String id = opened.getStringExtra("dralalio.launcher.extra.THEME_ID");
        // The id names a JSON file in the imported directory.
        assertTrue(id, new File(ThemeSharerImpl.importedDir(activity), id + ".json").isFile());

        // Pack and size are reset, so applying the theme has something to bring back.
        packs.select(null);
        prefs.edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100).apply();
        ThemesActivity screen = Robolectric.buildActivity(ThemesActivity.class, opened).setup().get();
        androidx.recyclerview.widget.RecyclerView pages = screen.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        // Two pages after the file was imported twice.
        assertEquals(2, pages.getAdapter().getItemCount());
        // The page snapped into view is the one shown; its adapter position gives the theme on
        // screen.
        View shown = screen.pageChangeListener.findSnapView(pages.getLayoutManager());
        assertEquals(id, ((app.core.ThemeBindItem) ((app.core.ThemePagesAdapter) pages.getAdapter()).factory.items
                .get(pages.getChildAdapterPosition(shown))).id);
        // Applying is confirmed by polling the selected pack for up to 200 rounds.
        screen.findViewById(R.id.button_apply).performClick();
        for (int i = 0; i < 200 && !"~nld.material.vivid.thin".equals(packs.selectedPackage()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertEquals("~nld.material.vivid.thin", packs.selectedPackage());
        // The size is the theme's 130 again, not the 100 set meanwhile; 100 is also the default
        // here, so a missing key fails this check too.
        assertEquals(130, prefs.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100));
    }

    /** The next activity that the app starts, once it has started one. */
    private static Intent awaitStarted() throws InterruptedException {
        Intent started = null;
        // Each round advances 20 ms of looper time and takes the next started activity; after 200
        // empty rounds the result is null.
        for (int i = 0; i < 200 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Sleeps only while nothing has started yet.
            if (started == null) Thread.sleep(10);
        }
        return started;
    }

    @Test
    public void aGiftPutOffLeavesNoCodeAndAFileThatIsNoThemeIsNotImported() throws Exception {
        // The same invite link, this time with no account stored.
        HomeActivity activity = start(Uri.parse("https://invite.example/FRIEND42"));
        ((View) labelViews(activity).get(0).getParent().getParent()).performClick();
        // The negative button puts the gift off.
        awaitDialog(activity.getString(R.string.invite_gift_dialog_title), null).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No pending invite code is left in the preferences after the gift is put off.
        assertEquals(null, GlobalContext.INSTANCE.get().<SharedPreferences>get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null)
                .getString("dralalio.launcher.key.PENDING_INVITE_CODE", null));

        File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        File notes = new File(downloads, "Notes.nlt");
        // Bytes that are no theme, stored under a theme file's name.
        try (FileOutputStream out = new FileOutputStream(notes)) {
            out.write("not a theme".getBytes());
        }
        start(Uri.fromFile(notes));
        // A fixed second of looper time, since the check here is that nothing opens.
        for (int i = 0; i < 50; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Passes when nothing started or when the started activity is not the themes screen.
        assertTrue(String.valueOf(opened), opened == null || !ThemesActivity.class.getName().equals(opened.getComponent().getClassName()));
        String[] kept = ThemeSharerImpl.importedDir(activity).list();
        // list gives null when the directory does not exist, and that also counts as nothing
        // imported.
        assertTrue(kept == null || kept.length == 0);
    }

    /** Starts the activity that the manifest routes a VIEW of uri to (the home screen) with it. */
    private static HomeActivity start(Uri uri) {
        // Adds the category that a link opened from a browser carries.
        Intent view = new Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
        // Exactly one activity must resolve; the URI is the failure message.
        assertEquals(uri.toString(), 1, found.size());
        assertEquals(HomeActivity.class.getName(), found.get(0).activityInfo.name);
        // The home screen is built with the VIEW intent as its starting intent.
        return Robolectric.buildActivity(HomeActivity.class, view).setup().get();
    }

    /** Waits until the newest dialog (not before) shows text. */
    private static AlertDialog awaitDialog(String text, AlertDialog before) throws Exception {
        // Up to 300 rounds of 20 ms of looper time and 10 ms of sleep.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Skips the dialog passed as before, so a second wait finds the next dialog even while
            // the earlier one is still the latest.
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != before) {
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                List<TextView> texts = new ArrayList<>();
                collect(dialog.getWindow().getDecorView(), texts);
                // Matches only a dialog that is showing, on any of its text views whose text
                // contains the wanted text.
                for (TextView shown : texts) if (dialog.isShowing() && shown.getText().toString().contains(text)) return dialog;
            }
            Thread.sleep(10);
        }
        // Fails the test if no such dialog appeared within the rounds.
        throw new AssertionError("no dialog with " + text);
    }

    private static List<TextView> labelViews(HomeActivity activity) {
        List<TextView> labels = new ArrayList<>();
        // Lets the sheet settle over 50 rounds of 20 ms, one second of looper time, before its
        // labels are read.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Labels come in depth-first order, so index 0 is the first row's first text.
        collect(activity.tileGridController.getRecyclerView(), labels);
        return labels;
    }

    private static void collect(View view, List<TextView> texts) {
        // Depth-first: a view is added before its children are visited.
        if (view instanceof TextView) texts.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
