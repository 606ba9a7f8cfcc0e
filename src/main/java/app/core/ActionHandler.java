/*
 * Defines a one-argument callback interface whose seven default methods forward to each other in a
 * cycle, plus two adapters, bind and load, that route the tile-holder and variant-chooser call
 * shapes into invoke. The static onTileClicked handles a tap on an options-sheet tile. It takes
 * every collaborator from the ActionContext, records the tap with the options provider, logs an
 * analytics event, then dispatches on the action type. Depending on the type it changes filter
 * lists, launches coroutines, submits batch dialogs or starts activities. Most branches end by
 * finishing the launcher screen, while some return early and leave it open.
 */
package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import java.io.File;
import java.util.Collections;
import java.util.Set;

/**
 * A one-argument function that the app's callbacks implement under several method names (invoke,
 * apply, validate, convert, handle, migrate, invokeSuspend). Each default hands on to the next name
 * in a ring, so a caller may use any of them and reaches the one name that the implementer writes.
 */
public interface ActionHandler extends BakedVariant {
    /**
     * The forward order is invoke, apply, validate, convert, handle, migrate, invokeSuspend and
     * back to invoke, so at least one of the seven must be overridden for a call to return; the
     * overridden one receives calls made through any of the others.
     */
    default Object invoke(Object value) {
        return apply(value);
    }

    default Object apply(Object value) {
        return validate(value);
    }

    default Object validate(Object value) {
        return convert(value);
    }

    default Object convert(Object value) {
        return handle(value);
    }

    default Object handle(Object value) {
        return migrate(value);
    }

    default Object migrate(Object value) {
        return invokeSuspend(value);
    }

    default Object invokeSuspend(Object value) {
        return invoke(value);
    }

    /**
     * The call as the tile sheet's holders make it (ViewActionDispatcher 6/7, TileViewHolderFactory's delegate): the
     * function is given the tile; the holder and view add nothing that a one-argument function takes.
     */
    default Object bind(Object item, Object holder, Object view) {
        return invoke(item);
    }

    /** An onboarding variant chooser (BakedVariant) is one of these functions, given the experiment. */
    @Override
    default Object load(VariantKey key) {
        return invoke(key);
    }

    /**
     * Runs the options sheet's tile action for the item, holder and view, on the sheet's context (the
     * function reference onTileClicked bound to an ActionContext, as the sheet's tiles call it).
     * Returns Unit when handled, including for disabled tiles. Returns null for an unknown action type or a failed type requirement,
     * and in those cases the launcher screen is not finished.
     */
    static Object onTileClicked(ActionContext actionContext, Object itemObject, Object holderObject, Object viewObject) {
        String eventName;
        // itemObject must be a TileItem and viewObject a View; any other type throws
        // ClassCastException here, before the enabled check runs.
        TileItem tileItem = (TileItem) itemObject;
        View view = (View) viewObject;
        // Every dependency below is read from the sheet's context.
        SearchScreen searchScreen = actionContext.searchScreen;
        CoroutineScope coroutineScope = actionContext.scope;
        LauncherScreen launcherScreen = actionContext.launcher;
        AnimationConfig animationConfig = actionContext.animation;
        Context context = actionContext.context;
        SharedPreferences sharedPreferences = actionContext.preferences;
        BatchSettings batchSettings = actionContext.batch;
        AppOptionsProvider appOptionsProvider = actionContext.options;
        ItemFilter itemFilter = actionContext.filter;
        AppEntry baseIconItem = actionContext.item;
        UserActionType actionType = tileItem.actionType;
        // A disabled tile skips recording, logging and finishing, and falls through to the final
        // Unit return.
        if (tileItem.isEnabled()) {
            // Switch tiles are handled apart from the others: only the type that typeIndex maps to
            // 15 is supported, and any other reports the unknown type and returns null.
            if (holderObject instanceof SwitchViewHolder) {
                boolean isChecked = ((SwitchViewHolder) holderObject).switchView.isChecked();
                // This switch looks up the mapped index through typeIndex, unlike the switch on
                // the raw ordinal below, so case 15 here means the mapped value.
                switch (ActionTypeMappings.typeIndex[actionType.ordinal()]) {
                    case 15:
                        // When device info reports unsupported, the purchase screen opens instead,
                        // and nothing is changed or recorded; the break still reaches finish.
                        if (!((DeviceInfoProvider) actionContext.deviceInfo).getInfo().supported) {
                            ((ProPurchaseController) actionContext.purchaseController).openPurchaseScreen(null, 1);
                            break;
                        }
                        // An unchecked switch adds the item to categories and records 6, and a
                        // checked one removes it and records 7; either way the holder is passed to
                        // onToggled.
                        if (!isChecked) {
                            ((ItemFilterImpl) itemFilter).categories.add(baseIconItem);
                        } else {
                            ((ItemFilterImpl) itemFilter).categories.remove(baseIconItem);
                        }
                        appOptionsProvider.record(actionType.key, !isChecked ? 6 : 7);
                        tileItem.onToggled((BaseViewHolder) holderObject);
                        break;
                    default:
                        JvmHaltError.reportUnknown(actionType);
                        return null;
                }
            } else {
                // Every enabled non-switch tile records code 5 under its action key first, even
                // when the type later proves unknown.
                appOptionsProvider.record(actionType.key, 5);
                // Ordinals without an entry give no event; 7 and 11 share the favorites-add name
                // and 8 and 9 share the shortcut-add name.
                switch (actionType.ordinal()) {
                    case 4: eventName = "details_mu_bl_add"; break;
                    case 5: eventName = "details_mu_bl_remove"; break;
                    case 6: eventName = "details_blacklist_remove"; break;
                    case 7:
                    case 11: eventName = "details_favorites_add"; break;
                    case 8:
                    case 9: eventName = "details_shortcut_add"; break;
                    case 10: eventName = "details_favorites_edit"; break;
                    case 12: eventName = "details_favorites_remove"; break;
                    case 13: eventName = "details_app_info"; break;
                    case 14: eventName = "details_usage_stats"; break;
                    case 15: eventName = "details_add_to_category"; break;
                    case 16: eventName = "details_blacklist_add"; break;
                    case 18: eventName = "details_uninstall"; break;
                    case 20: eventName = "details_media_expanded"; break;
                    default: eventName = null; break;
                }
                if (eventName != null) {
                    // The event is logged before the action runs, so a tile that later fails its
                    // type requirement is still logged, as ordinal 14 is with a non-FilterItem
                    // item.
                    Analytics2.logEvent(AnalyticsEvent.Companion, eventName);
                }
                // Actions that return directly skip the final launcherScreen.finish() call.
                switch (actionType.ordinal()) {
                    case 1: {
                        String packageName = baseIconItem.info.packageName;
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(new Uri.Builder().scheme("market").authority("details").appendQueryParameter("id", packageName).build());
                        intent.putExtra("android.intent.extra.REFERRER", new Uri.Builder().scheme("android-app").authority(context.getPackageName()).build());
                        AppUtils.startActivitySafely(intent, context, view);
                        break;
                    }
                    case 2:
                    case 3:
                    case 37: {
                        EventSignal eventSignal = actionContext.signal;
                        // EDIT_PARENT_POP_UP reads the signal's initialValue through
                        // ReferenceHolder, and the other two read its current value. The pending
                        // option is cleared before the task starts with that entry.
                        AppEntry current = actionType == UserActionType.EDIT_PARENT_POP_UP ? ((ReferenceHolder) eventSignal).initialValue : eventSignal.getValue();
                        appOptionsProvider.pending = null;
                        CoroutineLauncher.launch(coroutineScope, null, 0, new TaskContinuation(actionContext, current, null, 4), 3);
                        break;
                    }
                    // Adding to or removing from the muted blacklist sends no model notification,
                    // unlike ordinal 6, which calls notifyDataChanged with the single removed
                    // item.
                    case 4:
                        ((ItemFilterImpl) itemFilter).mutedBlacklist.add(baseIconItem);
                        break;
                    case 5:
                        ((ItemFilterImpl) itemFilter).mutedBlacklist.remove(baseIconItem);
                        break;
                    case 6:
                        ((ItemFilterImpl) itemFilter).blacklist.remove(baseIconItem);
                        ((LauncherModel) itemFilter).notifyDataChanged(null, Collections.singletonList(baseIconItem), true);
                        break;
                    case 7:
                    // Adding a favorite (7, 11) and editing one (10) both clear the pending option
                    // and start the search-screen transition before the screen finishes.
                    case 11:
                        ((ItemFilterImpl) itemFilter).favorites.add(baseIconItem);
                        appOptionsProvider.pending = null;
                        searchScreen.startTransition();
                        break;
                    case 8:
                        // Ordinals 8 and 15 launch their coroutine and return at once, leaving the
                        // launcher screen open.
                        CoroutineLauncher.launch(coroutineScope, null, 0, new CoroutineBody(actionContext, null, 1), 3);
                        return Unit.INSTANCE;
                    case 9:
                    case 30:
                        CoroutineLauncher.launch(coroutineScope, null, 0, new TaskContinuation(actionContext, tileItem, null, 6), 3);
                        break;
                    case 10:
                        appOptionsProvider.pending = null;
                        searchScreen.startTransition();
                        break;
                    case 12:
                        ((ItemFilterImpl) itemFilter).favorites.remove(baseIconItem);
                        break;
                    case 13:
                        AccessibilityNode accessibilityNode = actionContext.node;
                        Rect rectBoundsOf = CoordinateUtil.boundsOf(view);
                        int measuredWidth = view.getMeasuredWidth();
                        int measuredHeight = view.getMeasuredHeight();
                        // The scale-up starts from the largest centred square in the view. A
                        // 120x80 view gives startX (120-80)/2=20, startY 0 and an 80x80 size, and
                        // an 80x120 view gives startX 0 and startY 20.
                        ActivityOptions activityOptionsMakeScaleUpAnimation = measuredWidth >= measuredHeight ? ActivityOptions.makeScaleUpAnimation(view, (measuredWidth - measuredHeight) / 2, 0, measuredHeight, measuredHeight) : ActivityOptions.makeScaleUpAnimation(view, 0, (measuredHeight - measuredWidth) / 2, measuredWidth, measuredWidth);
                        baseIconItem.populateAccessibilityNode(accessibilityNode, rectBoundsOf, AppUtils.activityOptionsToBundle(activityOptionsMakeScaleUpAnimation));
                        break;
                    case 14:
                        // Usage stats needs a FilterItem. Its intent provider may give null, in
                        // which case an error toast shows on the item's context and the screen
                        // still finishes.
                        if (baseIconItem instanceof FilterItem) {
                            Intent value = ((FilterItem) baseIconItem).intentProvider.getValue();
                            if (value != null) {
                                AppUtils.startActivitySafely(value, ((FilterItem) baseIconItem).context, view);
                                break;
                            } else {
                                Toast.makeText(((FilterItem) baseIconItem).context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
                                break;
                            }
                        } else {
                            Preconditions.checkRequirement("Failed requirement.");
                            return null;
                        }
                    case 15:
                        CoroutineLauncher.launch(coroutineScope, null, 0, new CoroutineBody(actionContext, null, 0), 3);
                        return Unit.INSTANCE;
                    case 16:
                    case 39:
                        BatchSettings.submit(batchSettings, new DialogContinuation(25, baseIconItem, itemFilter));
                        break;
                    case 18:
                    case 31:
                        CoroutineLauncher.launch(coroutineScope, null, 0, new CoroutineBody(actionContext, null, 2), 3);
                        break;
                    case 19: {
                        String packageName = baseIconItem.info.packageName;
                        // The package event pairs the package name with the serial number that the
                        // user cache returns for the item's user handle. The CollectionTask is
                        // built from that singleton set and the task deps.
                        UserProfileService clock = actionContext.clock;
                        PackageKey componentUserKey = baseIconItem.info;
                        long serialForUser = ((UserCache) clock).getSerialForUser(componentUserKey.userHandle);
                        Set<PackageEvent> listSingleton = Collections.singleton(new PackageEvent(packageName, serialForUser));
                        TaskDeps taskDeps = actionContext.deps;
                        new CollectionTask(listSingleton, taskDeps.scope, taskDeps.dispatcher, taskDeps.database, taskDeps.factory, 1);
                        break;
                    }
                    case 21:
                    case 38: {
                        // initialized is set before the action is submitted, and returning here
                        // leaves the launcher screen open.
                        appOptionsProvider.initialized = true;
                        BatchSettings.submit(batchSettings, new CapturedAction(19, actionContext));
                        return Unit.INSTANCE;
                    }
                    case 22:
                    case 23:
                        // For a popup parent, the screen finishes here only when the current
                        // parent is a BubbleViewModel, which is marked handled first; otherwise an
                        // IllegalStateException naming the parent is reported. Non-popup items
                        // select the screen tracker's id in batch settings. Either way the method
                        // returns without the final finish.
                        if (baseIconItem instanceof ClockTextParams) {
                            ClockTextParams textParams = (ClockTextParams) baseIconItem;
                            if (textParams.isPopupParent()) {
                                TrackedScreen popupParent = appOptionsProvider.currentParent();
                                if (popupParent instanceof BubbleViewModel) {
                                    ((BubbleViewModel) popupParent).actionHandled = true;
                                    launcherScreen.finish();
                                } else {
                                    AnimationConfig.reportError(animationConfig, new IllegalStateException("Parent dialog not a popup but " + popupParent));
                                }
                            } else {
                                SafeContextWrapper screenTracker = actionContext.screenTracker;
                                String id = screenTracker.getId();
                                BatchSettings.select(batchSettings, id);
                            }
                        } else {
                            Preconditions.checkRequirement("Failed requirement.");
                            return null;
                        }
                        return Unit.INSTANCE;
                    case 24:
                        if (baseIconItem instanceof ClockTextParams) {
                            CoroutineLauncher.launch(coroutineScope, null, 0, new CoroutineBody(actionContext, null, 3), 3);
                        } else {
                            Preconditions.checkRequirement("Failed requirement.");
                            return null;
                        }
                        break;
                    case 25:
                        // The three widget option actions differ only in the int passed (1, 0 and
                        // 2 for ordinals 25, 26 and 27), and none of them finishes the screen.
                        BatchSettings.submit(batchSettings, new WidgetOptionsAction(sharedPreferences, 1));
                        return Unit.INSTANCE;
                    case 26:
                        BatchSettings.submit(batchSettings, new WidgetOptionsAction(sharedPreferences, 0));
                        return Unit.INSTANCE;
                    case 27:
                        BatchSettings.submit(batchSettings, new WidgetOptionsAction(sharedPreferences, 2));
                        return Unit.INSTANCE;
                    case 28:
                        CoroutineLauncher.launch(coroutineScope, null, 0, new CoroutineBody(actionContext, null, 4), 3);
                        break;
                    case 29:
                        CoroutineLauncher.launch(coroutineScope, null, 0, new TaskContinuation(actionContext, null, 7), 3);
                        break;
                    case 32:
                        // Ordinals 32 and 33 hand the filter's show list or hide list to the
                        // context's applyList, then finish.
                        actionContext.applyList(((ItemFilterImpl) itemFilter).showList);
                        break;
                    case 33:
                        actionContext.applyList(((ItemFilterImpl) itemFilter).hideList);
                        break;
                    case 34:
                        // The FAB icon type defaults to 1 when unset, and only a stored value of 2
                        // makes the flag true.
                        boolean isSecondFabIconType = sharedPreferences.getInt("dralalio.launcher.key.FAB_ICON_TYPE", 1) == 2;
                        BatchSettings.submit(batchSettings, new SettingsDialogAction(actionContext, isSecondFabIconType, 1));
                        return Unit.INSTANCE;
                    case 35:
                        // Dismissing the context's dialogs returns without finishing the screen.
                        actionContext.dialogs.dismiss();
                        return Unit.INSTANCE;
                    case 40:
                        try {
                            // Resolving the package may throw NameNotFoundException. That
                            // exception and a missing APK file are both reported through
                            // reportError and still break to finish, while an existing file is
                            // passed to the launched task.
                            String publicSourceDir = Analytics.resolvePackage(context.getPackageManager(), baseIconItem.info.packageName, false).publicSourceDir;
                            File file = new File(publicSourceDir);
                            if (file.exists()) {
                                CoroutineLauncher.launch(coroutineScope, null, 0, new TaskContinuation(actionContext, file, null, 5), 3);
                                break;
                            } else {
                                AnimationConfig.reportError(animationConfig, new IllegalStateException("APK file not found"));
                                break;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            AnimationConfig.reportError(animationConfig, e);
                            break;
                        }
                    case 42:
                        SettingsActivity.Companion.openSettings(context, view, null);
                        break;
                    case 43:
                        ((ProPurchaseController) actionContext.settingsHolder.getValue()).openPurchaseScreen(view, 1);
                        break;
                    default:
                        // An unknown ordinal is reported and returns null, so the launcher screen
                        // is not finished.
                        JvmHaltError.reportUnknown(actionType);
                        return null;
                }
            }
            // Reached only by cases that break out of either switch; every early return skips it.
            launcherScreen.finish();
        }
        return Unit.INSTANCE;
    }
}
