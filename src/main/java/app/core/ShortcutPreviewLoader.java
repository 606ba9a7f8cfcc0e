/*
 * Runs one of two suspending list builds for the shortcut picker held in a PendingUpdate, chosen
 * by classId. Builder 0 flattens the prepared PendingUpdate.sections into picker rows. Builder 1
 * builds sections. It gathers shortcut-configuration activities for each user profile, optionally
 * recent shortcuts from SesameFrontend, and shortcuts read from the database. It then drops pinned
 * or hidden entries, groups the rest by package and makes one section per group. Both read every
 * input from the same PendingUpdate, and compute always runs a fresh copy made by create.
 */
package app.core;

import android.content.pm.LauncherActivityInfo;
import android.database.SQLException;
import android.os.UserHandle;

import app.core.FRDtTSNkLUz6pYeGdLErHs3TeD;
import app.core.EqualityUtils;
import app.core.Iggxu3NMIiEWlZaeE;
import app.core.IterableUtils;
import app.core.SuspendLambda;
import app.core.Preconditions;
import app.core.AppCoroutineScope;
import app.core.SuspendFunction1;
import app.core.MutableCollectionUtils;
import app.core.DbUtil;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

public final class ShortcutPreviewLoader extends SuspendLambda implements SuspendFunction1 {
    /**
     * Selects the branch in create, compute and invokeSuspend: 0 is one builder, and every other
     * value behaves as 1.
     */
    public final int classId;
    /**
     * Source of every setting, cache and click target that the builders read.
     */
    public final PendingUpdate this$0;

    public ShortcutPreviewLoader(PendingUpdate pendingUpdate, Continuation2 completion, int classId) {
        // Arity 2 matches compute, which takes a scope and a completion.
        super(2, completion);
        this.classId = classId;
        this.this$0 = pendingUpdate;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object obj) {
        // obj is ignored, and a nonzero classId becomes 1 in the copy.
        switch (this.classId) {
            case 0:
                return new ShortcutPreviewLoader(this.this$0, completion, 0);
            default:
                return new ShortcutPreviewLoader(this.this$0, completion, 1);
        }
    }

    @Override
    public final Object compute(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Each call builds a new instance bound to the given completion and runs its body
                // at once, so no state carries over between runs.
                return ((ShortcutPreviewLoader) create((Continuation2) obj2, (AppCoroutineScope) obj)).invokeSuspend(Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG);
            default:
                return ((ShortcutPreviewLoader) create((Continuation2) obj2, (AppCoroutineScope) obj)).invokeSuspend(Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                Preconditions.throwIfFailed(obj);
                ShortcutListBuilder shortcutListBuilder = new ShortcutListBuilder();
                PendingUpdate pendingUpdate = this.this$0;
                AppSettings appSettings = (AppSettings) pendingUpdate.storage;
                // Fixed leading rows: a header and the add-shortcut description come before any
                // section.
                shortcutListBuilder.add(new PreviewHeaderItem(appSettings.resources));
                shortcutListBuilder.add(new SectionDescriptor(pendingUpdate.context, R.string.pref_add_shortcut, R.string.pref_add_shortcut_description, null, null, 56));
                // Section order follows pendingUpdate.sections exactly, and each section row
                // precedes its own item rows.
                for (PreviewSection previewSection : (List<PreviewSection>) pendingUpdate.sections) {
                    shortcutListBuilder.add(previewSection);
                    // Sections for other users add only their own row; their items are not
                    // expanded.
                    if (EqualityUtils.areEqual(previewSection.user, pendingUpdate.currentUser)) {
                        Iterator it = previewSection.items.iterator();
                        while (it.hasNext()) {
                            // Each row carries its section's label and a click reference routed to
                            // PendingUpdate.onClickShortcutPreviewHsi.
                            shortcutListBuilder.add(new ShortcutPreviewRow((AppEntry) it.next(), previewSection.label, new ClickFunctionReference(1, pendingUpdate, PendingUpdate.class, "onClickShortcutPreviewHsi", "onClickShortcutPreviewHsi(Lbitpit/launcher/shortcut/ShortcutPreviewHsi;)V", 0, 0, 15)));
                        }
                    }
                }
                return shortcutListBuilder;
            default:
                Preconditions.throwIfFailed(obj);
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                PendingUpdate pendingUpdate2 = this.this$0;
                // The pinned collection is read once here and used to filter every source below.
                Collection pinned = pendingUpdate2.pinTimeout.getPinned();
                AppManager appManager = pendingUpdate2.shortcutTimeout;
                NougatShortcutManager nougatShortcutManager = (NougatShortcutManager) appManager;
                PreviewSettings previewSettings = nougatShortcutManager.settings;
                PreviewFlags previewFlags = previewSettings.flags;
                Presenter presenter = previewSettings.presenter;
                ItemParams itemParams = previewSettings.params;
                PageHandlers pageHandlers = nougatShortcutManager.handlers;
                BaseDatabase baseDatabase = pageHandlers.database;
                AppsLauncher appsLauncher = nougatShortcutManager.appsLauncher;
                LauncherAppsWrapper launcherAppsWrapper = (LauncherAppsWrapper) nougatShortcutManager.host;
                UserCache userProfileManager = (UserCache) launcherAppsWrapper.profileManager;
                UserHandle userHandle = userProfileManager.myHandle;
                // arrayList collects shortcut-configuration activities across every profile
                // returned by getProfileHandles.
                ArrayList arrayList = new ArrayList();
                for (UserHandle userHandle2 : (ArrayList<UserHandle>) userProfileManager.getProfileHandles()) {
                    boolean areEqual = EqualityUtils.areEqual(userHandle, userHandle2);
                    // Position in the unfiltered activity list
                    int index = 0;
                    for (LauncherActivityInfo launcherActivityInfo : launcherAppsWrapper.apps.getShortcutConfigActivityList(null, userHandle2)) {
                        // The current profile keeps all its activities, but other profiles keep
                        // only apps targeting SDK 26 or higher. For example, a work-profile app at
                        // index 0 with targetSdkVersion 25 is skipped, yet index still advances,
                        // so the next kept item gets index 1.
                        if (areEqual || launcherActivityInfo.getApplicationInfo().targetSdkVersion >= 26) {
                            Viewport viewport = launcherAppsWrapper.viewport;
                            arrayList.add(new AppShortcutItem(launcherActivityInfo, index, viewport.config));
                        }
                        index++;
                    }
                }
                ImportController importController = (ImportController) appsLauncher;
                ArrayList iterable;
                // With import enabled, three sources are used: activities, recent shortcuts (only
                // when recents are enabled, otherwise empty) and stored shortcuts queried by this
                // user's serial number.
                if (importController.isImportEnabled()) {
                    Iterable iterable2 = EmptyList.INSTANCE;
                    if (importController.isRecentsEnabled()) {
                        List<AppEntry> recentComponents = ((AppSearchController) importController.searchController).getRecentComponents();
                        ArrayList arrayList2 = new ArrayList();
                        for (AppEntry baseIconItem : recentComponents) {
                            // Only primary-user FilterItem entries are asked for recent shortcuts,
                            // up to 20 each; every other entry adds nothing.
                            MutableCollectionUtils.addAll(arrayList2, ((baseIconItem instanceof FilterItem) && baseIconItem.isPrimaryUser) ? SesameFrontend.getRecentComponentShortcuts(((FilterItem) baseIconItem).info.key, true, 20) : EmptyList.INSTANCE);
                        }
                        ArrayList arrayList3 = new ArrayList();
                        Iterator it2 = arrayList2.iterator();
                        while (it2.hasNext()) {
                            RecentShortcut recentShortcut = importController.toRecentShortcut((SesameShortcut) it2.next());
                            // Shortcuts that toRecentShortcut returns null for are dropped.
                            if (recentShortcut != null) {
                                arrayList3.add(recentShortcut);
                            }
                        }
                        iterable2 = arrayList3;
                    }
                    List list;
                    try {
                        long serialNumber = ((UserCache) nougatShortcutManager.user).mySerialNumber;
                        list = (List) DbUtil.performBlocking(baseDatabase, true, false, new ShortcutQuery(12, serialNumber, pageHandlers));
                    } catch (SQLException e) {
                        ExceptionLogger.log(e);
                        list = null;
                    }
                    ArrayList arrayList4;
                    if (list != null) {
                        // Each stored IconEntry is wrapped with the shared item params, presenter
                        // and flags from the manager's settings; a null list becomes empty below.
                        arrayList4 = new ArrayList(IterableUtils.collectionSizeOrDefault(list, 10));
                        Iterator it3 = list.iterator();
                        while (it3.hasNext()) {
                            arrayList4.add(new ShortcutPreviewItem((IconEntry) it3.next(), itemParams, presenter, previewFlags));
                        }
                    } else {
                        arrayList4 = null;
                    }
                    Iterable storedShortcuts = arrayList4 == null ? EmptyList.INSTANCE : arrayList4;
                    // Sources are passed pairwise to CL1gYmKBc36W5AvRtDf4NnfS5H: activities with
                    // recents first, then that result with the stored shortcuts.
                    iterable = FRDtTSNkLUz6pYeGdLErHs3TeD.CL1gYmKBc36W5AvRtDf4NnfS5H(FRDtTSNkLUz6pYeGdLErHs3TeD.CL1gYmKBc36W5AvRtDf4NnfS5H(arrayList, iterable2), storedShortcuts);
                } else {
                    Iterable storedShortcuts2;
                    // Without import, stored shortcuts are read only when the launcher-apps
                    // wrapper reports support; otherwise only the activities remain.
                    if (launcherAppsWrapper.isSupported()) {
                        List list2;
                        try {
                            list2 = (List) DbUtil.performBlocking(baseDatabase, true, false, new ShortcutsByHandle(pageHandlers, 9));
                        } catch (SQLException e) {
                            ExceptionLogger.log(e);
                            list2 = null;
                        }
                        if (list2 != null) {
                            ArrayList arrayList5 = new ArrayList(IterableUtils.collectionSizeOrDefault(list2, 10));
                            Iterator it4 = list2.iterator();
                            while (it4.hasNext()) {
                                arrayList5.add(new ShortcutPreviewItem((IconEntry) it4.next(), itemParams, presenter, previewFlags));
                            }
                            storedShortcuts2 = arrayList5;
                        } else {
                            storedShortcuts2 = EmptyList.INSTANCE;
                        }
                    } else {
                        storedShortcuts2 = EmptyList.INSTANCE;
                    }
                    iterable = FRDtTSNkLUz6pYeGdLErHs3TeD.CL1gYmKBc36W5AvRtDf4NnfS5H(arrayList, storedShortcuts2);
                }
                Iterable iterable3 = iterable;
                ArrayList arrayList6 = new ArrayList();
                for (Object obj2 : iterable3) {
                    AppEntry baseIconItem2 = (AppEntry) obj2;
                    // Entries found in pinned by contains, or marked hidden, are removed before
                    // grouping, so they never count toward the per-package cap.
                    if (!pinned.contains(baseIconItem2) && !baseIconItem2.isHidden) {
                        arrayList6.add(obj2);
                    }
                }
                Iterator it5 = arrayList6.iterator();
                while (it5.hasNext()) {
                    AppEntry baseIconItem3 = (AppEntry) it5.next();
                    PackageKey packageKey = baseIconItem3.packageKey;
                    Object obj3 = (List) linkedHashMap.get(packageKey);
                    // The LinkedHashMap keeps packages in the order their first surviving shortcut
                    // appears.
                    if (obj3 == null) {
                        obj3 = new ArrayList();
                        linkedHashMap.put(packageKey, obj3);
                    }
                    List list3 = (List) obj3;
                    // At most 8 shortcuts per package
                    if (list3.size() < 8) {
                        list3.add(baseIconItem3);
                    }
                }
                ArrayList arrayList7 = new ArrayList();
                Iterator it6 = linkedHashMap.entrySet().iterator();
                while (it6.hasNext()) {
                    Map.Entry entry = (Map.Entry) it6.next();
                    PackageKey packageKey2 = (PackageKey) entry.getKey();
                    // Packages with no entry in entryCache produce no group, so their shortcuts
                    // disappear from the result.
                    AppEntry baseIconItem4 = pendingUpdate2.entryCache.getEntry(packageKey2);
                    ShortcutGroup shortcutGroup = baseIconItem4 == null ? null : new ShortcutGroup(packageKey2, baseIconItem4, (List) entry.getValue());
                    if (shortcutGroup != null) {
                        arrayList7.add(shortcutGroup);
                    }
                }
                ArrayList arrayList8 = new ArrayList(IterableUtils.collectionSizeOrDefault(arrayList7, 10));
                Iterator it7 = arrayList7.iterator();
                while (it7.hasNext()) {
                    ShortcutGroup shortcutGroup = (ShortcutGroup) it7.next();
                    HeaderRenderer headerRenderer = pendingUpdate2.renderer;
                    // Every section shares the renderer's key and a header click reference routed
                    // to PendingUpdate.onClickHeaderHsi.
                    ClickFunctionReference clickFunctionReference = new ClickFunctionReference(1, pendingUpdate2, PendingUpdate.class, "onClickHeaderHsi", "onClickHeaderHsi(Lbitpit/launcher/shortcut/ShortcutPreviewHeaderHsi;)V", 0, 0, 16);
                    List list4 = shortcutGroup.shortcutList;
                    arrayList8.add(new PreviewSection(headerRenderer.key, clickFunctionReference, list4, shortcutGroup.trueAppItemInfo));
                }
                // The finished section list, in order of each package's first appearance, is
                // handed to nZqVmjAixSqCxM0XvkfE8OWt8U, and that call's value is returned.
                return FRDtTSNkLUz6pYeGdLErHs3TeD.nZqVmjAixSqCxM0XvkfE8OWt8U(arrayList8);
        }
    }
}
