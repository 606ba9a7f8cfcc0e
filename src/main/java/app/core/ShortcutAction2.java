/*
 * Turns a stored shortcut row (ItemMetadata) into a launchable entry and parses its
 * newline-separated intent URIs into Intents once, at construction. bindView registers the entry
 * with the controller's shortcut store and then launches it according to actionType. Type 0 starts
 * a shortcut through LauncherApps, 1 starts its intents, 2 starts the first intent through Sesame,
 * 3 hands the item to the scheduler, and 4 opens url as a VIEW URI. Successful paths report usage
 * to the controller, while failures go to the error reporter, a settings dialog action or a
 * coroutine. The same fields also feed StoredShortcut and ScoreUpdate records.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.View;

import app.core.Preconditions;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import app.core.AppCoroutineScope;

import dralalio.launcher.shortcut.NougatShortcutOpException;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

import java.net.URISyntaxException;
import java.util.ArrayList;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

public class ShortcutAction2 extends ShortcutEntry implements ActionSource {

    /**
     * Resolves the icon in createIcon, which passes it this entry's availability.
     */
    public final Presenter handler;
    /** The stored row that the shortcut stands for, as LauncherQueries compares it with a row id: its key. */
    public final ComponentFolder target = key;

    /**
     * For type 0 this is the shortcut id given to startShortcut and returned by getShortcutId; for
     * type 4 it is the address that is opened.
     */
    public final String url;
    public final String description;


    public final Long rowId;
    public final boolean enabled;
    public final boolean pinnable;
    public final int flags;
    public final int actionType;
    public final boolean active;
    /**
     * Raw newline-separated URI text, kept so that toShortcutData and toRecord can write it back;
     * intents holds only the lines that parsed.
     */
    public final String intentUris;
    public final Intent[] intents;

    public final String label;

    public final long lastUpdated;

    public ShortcutAction2(ItemMetadata metadata, ItemParams deps, Presenter handler, SourceHolder sourceHolder) {
        // Type 3 rows take the icon source from sourceHolder and pass a null count; other types
        // get a CharacterSortKey built from the description.
        super(
                new PackageKey(metadata.getTitle(), ((UserCache) deps.profiles).getUserHandleForSerial(metadata.getTimestamp())),
                new ComponentFolder(metadata.getId(), 2),
                metadata.getMimeType(), metadata.getSource(),
                metadata.getHeight() == 3 ? sourceHolder.iconSource : new CharacterSortKey(metadata.getDescription()),
                metadata.getHeight() == 3 ? null : metadata.getCount(), deps);

        this.handler = handler;

        this.url = metadata.getThumbnailUrl();
        this.intentUris = metadata.getPath();
        Intent[] intents;
        // An empty path yields an empty intents array, which cases 1 and 2 of bindView must
        // handle.
        if (metadata.getPath().length() > 0) {
            ArrayList<Intent> acc = new ArrayList<>();
            int idx = 0;
            // The split is literal on "\n" with no limit, so each line is parsed separately with
            // Intent.parseUri.
            for (Object item : StringsKt.split(this.intentUris, new String[]{"\n"}, false, 0)) {
                String uri = (String) item;
                Intent i = null;
                try {
                    i = Intent.parseUri(uri, 0);

                    // idx counts every line, including skipped ones, so FLAG_ACTIVITY_NEW_TASK
                    // goes only on an intent parsed from the first line.
                    if(idx == 0) {
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                } catch (URISyntaxException e) {
                    // malformed entries are skipped
                }

                if(i != null) {
                    acc.add(i);
                }
                idx++;
            }
            intents = acc.toArray(new Intent[]{});
        } else {
            intents = new Intent[]{};
        }
        this.intents = intents;
        this.description = metadata.getDescription();

        // Row columns are reused here: height becomes actionType, width becomes flags and duration
        // becomes rowId.
        this.actionType = metadata.getHeight();
        this.flags = metadata.getWidth();
        this.rowId = metadata.getDuration();
        // All three are always true, so isPersistable and supportsUsers return true, while
        // isDisabled and isRestricted return false.
        this.enabled = true;
        this.active = true;
        this.pinnable = true;

        this.label = metadata.getAuthor();
        this.lastUpdated = metadata.getTimestamp();
    }


    @Override
    public final boolean isValid() {
        return isAvailable();
    }

    @Override
    public final boolean allowsPrivateSpace() {
        // 40 covers the bits worth 8 and 32, and either bit set forbids private space; for example
        // flags 8 gives false and flags 2 gives true.
        return (flags & 40) == 0;
    }

    @Override
    public final boolean isDisabled() {
        return !this.active;
    }

    @Override
    public final boolean isPersistable() {
        return this.enabled;
    }

    /** Whether the shortcut may not be pinned or edited by the user (its app made it unpinnable); a guess, no file shows more. */
    public final boolean isRestricted() {
        return !this.pinnable;
    }

    @Override
    public final boolean isPinned() {
        // Only types 0 to 2 count as pinned, so launch rejects types 3 and 4.
        return (actionType == 0) || (actionType == 1) || (actionType == 2);
    }

    @Override
    public final Long getId() {
        return this.rowId;
    }

    @Override
    public Object createIcon(Context context, boolean needsBadge, kotlin.coroutines.Continuation callback) {
        return this.handler.resolveIcon(this, this.isAvailable(), needsBadge, callback);
    }

    @Override
    public final void bindView(ItemBinder eventBus, View view, ViewItem itemView, Bundle bundle) {
        final PrivateSpaceController controller = (PrivateSpaceController) eventBus;
        final kotlinx.coroutines.CoroutineScope scope = controller.getScope();


        // Without private-space permission, a BillingLambda coroutine is launched and the method
        // returns before registering or launching anything.
        if(!this.allowsPrivateSpace()) {
            CoroutineLauncher.launch(scope, null, 0, new BillingLambda(controller, this, null, 2), 3);
            return;
        }

        final PinnedShortcutSink shortcutStore = (PinnedShortcutSink) controller.info.key;

        // Registration happens before the switch, for every action type.
        shortcutStore.ensureRegistered(this.info);

        final AnimationConfig errorReporter = controller.getErrorReporter();
        final ActionDispatcher7 submitter = controller.getFlow();
        final Context context = controller.getContext();
        // The current screen is read once and reused by every usage report below.
        final ScreenType screenType = ((SearchScreen) controller.getBridge().getValue()).getCurrentScreen();

        final String url1 = this.url;

        switch (this.actionType) {
            default:
                // Any type outside 0 to 4 is passed to NeverAction.halt.
                NeverAction.halt(this.actionType);
                break;
            case 4: {
                try {
                    // An ActivityLaunchFailedException goes to the error reporter and skips the
                    // usage report.
                    AppUtils.launchWithAnimation(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url1)), context, view);
                    controller.reportUsage(screenType, this, itemView);
                } catch (ActivityLaunchFailedException e) {
                    AnimationConfig.report(errorReporter, e);
                }
                break;
            }
            case 3: {
                DraftStore scheduler = controller.getScheduler();
                // Type 3 needs a view; with a null view, Preconditions.require is called and
                // nothing is bound.
                if (view != null) {
                    scheduler.bindItem(this, controller, itemView, view);
                } else {
                    Preconditions.require("Required value was null.");
                }
                break;
            }
            case 2: {
                // Type 2 uses only the first intent; with none, an error is reported and the
                // method returns without reporting usage.
                if (this.intents.length == 0) {
                    AnimationConfig.report(errorReporter, new RuntimeException("no intent found"));
                    return;
                }

                Intent intent = ArraysKt.first(this.intents);

                ImportController importController = (ImportController) controller.getToaster();
                Context launchContext = importController.context;
                // The intent is started only when Sesame is enabled, but usage is reported in
                // either case.
                if (importController.isSesameEnabled()) {
                    SesameFrontend.addPackageAuth(launchContext, intent);
                    launchContext.startActivity(intent);
                }

                controller.reportUsage(screenType, this, itemView);
                break;
            }
            case 1: {
                try {
                    Intent[] intents = this.intents;
                    // One intent is started alone, and otherwise the whole array goes to
                    // startActivities; the caller's bundle is passed on in both cases.
                    if (intents.length == 1) {
                        Intent first = ArraysKt.first(intents);
                        context.startActivity(first, bundle);
                    } else {
                        context.startActivities(this.intents, bundle);
                    }

                    controller.reportUsage(screenType, this, itemView);
                    // Every path in case 1 ends with break, so control never falls into case 0.
                    break;
                } catch (SecurityException e) {
                    // Both failures are logged and open a SettingsDialogAction: true marks a
                    // SecurityException and false any other exception.
                    ErrorLogger.log(e);
                    ActionDispatcher7.submit(submitter, new SettingsDialogAction(this, true, 2));
                    break;
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    ActionDispatcher7.submit(submitter, new SettingsDialogAction(this, false, 2));
                    break;
                }
            }
            case 0: {
                try {
                    ShortcutHolder holder = controller.getShortcutHolder();

                    String packageName = this.info.packageName;
                    // Launch bounds are null when there is no view.
                    Rect sourceBounds = view == null ? null : CoordinateUtil.boundsOf(view);
                    Bundle startActivityOptions = ActivityOptionsHelper.makeOptions(view, context);
                    UserHandle userHandle = this.info.user;
                    // A missing user falls back to the controller's own handle, taken from its
                    // UserCache.
                    if (userHandle == null) {
                        userHandle = ((UserCache) controller.getClock()).myHandle;
                    }

                    ShortcutHolder shortcutManager = holder;

                    LauncherAppsWrapper launcher = shortcutManager.host;

                    try {
                        // Any failure is wrapped as NougatShortcutOpException(1, e), which the
                        // outer catch hands to a LauncherActionCoroutine.
                        launcher.launcherApps.startShortcut(packageName, url1, sourceBounds, startActivityOptions, userHandle);
                    } catch (Exception e) {
                        throw new NougatShortcutOpException(1, e);
                    }

                    // A NougatShortcutOpException thrown while reporting usage goes to the same
                    // coroutine handler.
                    try {
                        controller.reportUsage(screenType, this, itemView);
                        break;
                    } catch (NougatShortcutOpException opExc) {
                        CoroutineLauncher.launch(scope, null, 0, new LauncherActionCoroutine(controller, this, opExc, null, 3), 3);
                        break;
                    }

                } catch (NougatShortcutOpException opExc) {

                    CoroutineLauncher.launch(scope, null, 0, new LauncherActionCoroutine(controller, this, opExc, null, 3), 3);
                    break;
                }
            }
        }

    }

    @Override
    public final void launch(EntryStarter node, Rect boundsInScreen, Bundle bundle) {
        // Only pinned types 0 to 2 can be started through the EntryStarter; other types reach
        // Preconditions.require.
        if(this.isPinned()) {
            node.startShortcut(this.info, this.label, boundsInScreen, bundle);
        } else {
            Preconditions.require("Failed requirement.");
        }
    }

    /** As a shortcut entry (IconLoadCoroutine.loadShortcutIcon): its kind (0 a system shortcut), app and shortcut id. */
    @Override
    public final int getSource() {
        return this.actionType;
    }

    @Override
    public final PackageKey getTarget() {
        return this.info;
    }

    @Override
    public final String getShortcutId() {
        return this.url;
    }

    @Override
    public final StoredShortcut toShortcutData() {
        // The package name passes through String.valueOf, so a null name is stored as "null"; the
        // trailing fields are left as null or 0.
        return new StoredShortcut(key.id, actionType, String.valueOf(info.packageName), url, intentUris, flags, null, 0, null);
    }

    /** Whether the shortcut is a folder that the user may pin (AppIconLoader's entry search); a guess from the name. */
    public final boolean isPinnedFolder() {
        // isFolder always returns true, so this equals pinnable, which is always true.
        return isFolder() && pinnable;
    }

    @Override
    public final boolean isFolder() {
        return true;
    }

    @Override
    public final int getActionType() {
        return this.actionType;
    }

    @Override
    public final int getFlags() {
        return this.flags;
    }

    @Override
    public final boolean supportsUsers() {
        return this.pinnable;
    }

    /**
     * Combines this entry's fields with the inherited key kind, id, title and userProfile.
     */
    public final ScoreUpdate toRecord() {
        int kind = this.key.kind;
        String title = this.info.packageName;
        int readEventId = this.id;
        Long sourceId = this.rowId;
        String label = this.label;
        long timestamp = this.lastUpdated;
        String url = this.url;
        String path = this.intentUris;
        String serviceName = this.title;
        UserInfo userInfo = this.userProfile;
        String description = this.description;
        int flags = this.flags;
        int type = this.actionType;

        return new ScoreUpdate(kind, title, label,
                timestamp, url, path, serviceName,
                userInfo, description, flags,
                type, readEventId, sourceId);
    }

    @Override
    public final String toString() {
        // The label and shortcut id are masked as ***, so only the key is printed.
        return "Sii(l=***, i=" + this.key + ", si=***)";
    }

}
