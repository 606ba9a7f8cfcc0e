/*
 * Runs one of thirteen numbered actions, or a fallback, each over a captured payload and the
 * argument handed to invoke, and returns either the shared unit value, a Boolean or a new
 * SearchSuggestion. Most cases fill a page or dialog builder passed as the argument: an error
 * dialog, a community themes page, an update-tip dismissal, a usage breaker page, an analytics
 * request, a web suggestions consent dialog and engine picker, and a widget restore failure
 * dialog. Case 2 syncs shortcuts stored in the database for a set of packages against the
 * shortcuts the system reports now, emitting updates, removals and additions. Cases 8, 9 and the
 * fallback are small checks or builders over strings and a weak reference.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.UserHandle;
import android.text.SpannableStringBuilder;
import android.text.style.TypefaceSpan;
import android.widget.ImageView;
import androidx.media3.common.MediaItem;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.RestoreDialogAction;
import dralalio.launcher.backup.widgets.WidgetRestoreException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;

/**
 * Function object whose {@link #invoke} runs one of several actions, chosen by {@link #caseId}
 * and applied to the captured {@link #payload}.
 */
public final class ActionDispatcher implements ActionFunction {
    /**
     * Chooses the branch in invoke; 0 to 12 each have their own case, and any other value,
     * negatives included, reaches the default branch.
     */
    public final int caseId;
    /**
     * Captured input whose type depends on caseId; each case casts it to the one type it expects,
     * so a mismatched pair fails with ClassCastException on the first call.
     */
    public final Object payload;

    /**
     * Stores both values unchanged; nothing is checked here, so a bad pairing only shows when
     * invoke runs.
     */
    public ActionDispatcher(int caseId, Object payload) {
        this.caseId = caseId;
        this.payload = payload;
    }

    /**
     * Casts target to the type its case needs, builds or changes that object, and returns unit for
     * builder cases, a Boolean for checks, or a SearchSuggestion for case 9.
     */
    @Override public final Object invoke(Object target) {
        int action = this.caseId;
        // Shared fallback list, used when there is no user handle in case 2 and when the setting
        // is off in case 5.
        Collection emptyList = EmptyCollection.empty;
        // Stays true unless case 8 finds a suggestion or the default branch recomputes it, so case
        // 8 reports true when no suggestion was captured.
        boolean updated = true;
        // Returned by every case that only fills a builder or runs for its effect.
        VoidResult unit = VoidResult.INSTANCE;
        Object param = this.payload;
        switch (action) {
            case 0: {
                // Case 0 turns one ErrorInfo into a dialog: a message tile, a how-to-fix tile and
                // a close button, in that order.
                ErrorInfo errorInfo = (ErrorInfo) param;

                PlaygroundPage page = (PlaygroundPage) target;
                Context context = page.context;

                page.setTitle(context.getText(R.string.theme_share_error_dialog_title), null);

                Object identifier = new Object();
                CharSequence message = errorInfo.message;
                int icon = errorInfo.iconRes;
                DialogIcon drawableIdentifier = page.createIdentifier(R.drawable.ic_ip_act_alert);
                // The first tile always uses the alert drawable; the icon from the error info is
                // only used on the how-to-fix tile below.
                PlaygroundPage.addCaretTile(page, identifier, message, errorInfo.detail, drawableIdentifier, null, false, 880);

                String str = errorInfo.link;
                // With a link, the steps become learn-more text and the tile gets a click handler
                // that carries the link; without one, the raw steps are shown and the tile has no
                // click handler.
                if (str != null) {
                    PlaygroundPage.addCaretTile(page, new Object(), context.getText(R.string.theme_share_error_how_to_fix), PlaygroundPage.learnMoreText(page, errorInfo.steps, null, 6), page.createIdentifier(icon), new ClickActionHandler(str, 3), false, 976);
                } else {
                    PlaygroundPage.addCaretTile(page, new Object(), context.getText(R.string.theme_share_error_how_to_fix), errorInfo.steps, page.createIdentifier(icon), null, false, 880);
                }

                // The close button gets no handler here, so it only closes the dialog.
                PlaygroundPage.addPositiveButton(page, context.getText(R.string.button_close), null, null, 14);
                return unit;
            }
            case 1: {
                // Case 1 builds the community themes page: an intro message, then browse, share
                // and import tiles, then a help action.
                ThemeShareController communityThemes = (ThemeShareController) param;

                PlaygroundPage page = (PlaygroundPage) target;
                Context context = page.context;

                page.setTitle(context.getText(R.string.pref_community_themes_title), null);

                PlaygroundPage.addMessage(page, context.getText(R.string.community_themes_dialog_message), false, 14);

                // Turned off after the message and before the tiles are added, so the page has no
                // close icon.
                page.showCloseIcon = false;

                Object identifier2 = new Object();
                CharSequence text = context.getText(R.string.community_themes_dialog_browse_community_title);
                CharSequence text2 = context.getText(R.string.community_themes_dialog_browse_community_description);
                DialogIcon drawableIdentifier2 = page.createIdentifier(R.drawable.ic_ip_cat_social_media);
                PlaygroundPage.addIndicatorTile(page, identifier2, text, text2, drawableIdentifier2, new ActionDispatcher6(10), 464);

                Object identifier3 = new Object();
                CharSequence text3 = context.getText(R.string.community_themes_dialog_share_title);
                CharSequence text4 = context.getText(R.string.community_themes_dialog_share_description);
                DialogIcon drawableIdentifier3 = page.createIdentifier(R.drawable.ic_ip_act_share);
                // Share and import wrap the same controller and differ only by the second
                // argument, 0 for share and 1 for import.
                PlaygroundPage.addIndicatorTile(page, identifier3, text3, text4, drawableIdentifier3, new ThemeActionHandler(communityThemes, 0), 464);

                Object identifier4 = new Object();
                CharSequence text5 = context.getText(R.string.community_themes_dialog_import_title);
                String string = context.getString(R.string.pref_user_themes_title);
                // The user themes title is wrapped as styled text and placed into the import
                // description, so that description names the screen where imported themes appear.
                StyledText formatted = new StyledText(3, string);
                CharSequence description = ActivityScopesKt.formatStyled(context, R.string.community_themes_dialog_import_description, new StyledText[]{formatted});
                DialogIcon drawableIdentifier4 = page.createIdentifier(R.drawable.ic_ip_act_download);
                PlaygroundPage.addIndicatorTile(page, identifier4, text5, description, drawableIdentifier4, new ThemeActionHandler(communityThemes, 1), 448);

                Object identifier5 = new Object();
                CharSequence text6 = context.getText(R.string.header_need_help);
                CharSequence text7 = context.getText(R.string.community_themes_dialog_help_description);
                DialogIcon drawableIdentifier5 = page.createIdentifier(R.drawable.ic_ip_act_help);
                PlaygroundPage.addCenteredAction(page, identifier5, text6, text7, drawableIdentifier5, new ActionDispatcher6(11), 464);

                return unit;
            }
            case 2: {
                // Case 2 syncs stored shortcuts with the system for each package event in the set,
                // each package on its own.
                ShortcutSyncState syncState = (ShortcutSyncState) param;

                // Factory used to turn a system record into an entity, both for replacements and
                // for newly added shortcuts.
                ShortcutFactory shortcutHelper = (ShortcutFactory) syncState.shortcutHelper;

                IconPackState iconProcessor = (IconPackState) target;

                LogcatLogger logger = AppLog.logger;
                Set updatingPackages = syncState.packages;
                logger.log("updatingShortcuts of packages: " + updatingPackages);
                ActivityIconSource iconHelper = syncState.iconSource;
                PageHandlers pageItemRepository = syncState.handlers;
                UserCache userCache = (UserCache) syncState.userCache;
                // One session is created for the whole loop and asked below whether a package's
                // user is in quiet mode.
                CurveType usersProvider = userCache.createSession();
                Set<PackageEvent> notifiedEntities = updatingPackages;
                for (PackageEvent packageEvent : notifiedEntities) {
                    Collection list;
                    List storedShortcuts;
                    long serial = packageEvent.serial;
                    String packageName = packageEvent.packageName;
                    UserHandle userHandleForSerialIfPresent = userCache.getUserHandleForSerial(serial);
                    BaseDatabase database = pageItemRepository.owner;
                    try {
                        // Loads the shortcuts stored for this package and user serial; a failed
                        // query is reported and leaves the list null.
                        storedShortcuts = (List) DatabaseQuery.query(database, true, false, new ShortcutQuery(packageName, serial, 4));
                    } catch (SQLException ex) {
                        storedShortcuts = null;
                        ErrorReporting.report(ex);
                    }
                    // A failed load skips only this package; the loop goes on with the next event.
                    if (storedShortcuts == null) {
                        continue;
                    } else {
                        // Without a user handle for the serial the system is not queried, and the
                        // package is treated as having no live shortcuts.
                        if (userHandleForSerialIfPresent != null) {
                            LauncherAppsWrapper launcherAppsWrapper = (LauncherAppsWrapper) iconHelper;
                            list = LauncherAppsWrapper.queryShortcuts(launcherAppsWrapper, launcherAppsWrapper.launcherApps, packageName, userHandleForSerialIfPresent, null, 24);
                        } else {
                            list = emptyList;
                        }
                        Collection shortcuts = list;
                        // An empty system list here cannot be told apart from "all shortcuts
                        // removed". Without this early skip, every stored record would fall into
                        // the removal branch below. The skip only leaves this package, so packages
                        // later in the set are still processed.
                        if (shortcuts.isEmpty() && (!((LauncherAppsWrapper) iconHelper).isAvailable() || usersProvider.isQuietMode(userHandleForSerialIfPresent))) {
                            continue;
                        }
                        // Mutable copy of the live shortcuts; matched entries are removed from it,
                        // so whatever is left after all stored records have been checked is new.
                        ArrayList arrayList = new ArrayList(shortcuts);
                        Iterator it = storedShortcuts.iterator();
                        while (it.hasNext()) {
                            ShortcutRecord shortcutRecord = (ShortcutRecord) it.next();
                            Iterator it2 = arrayList.iterator();
                            int index = 0;
                            // Stays -1 when no live shortcut matches; after a match it holds the
                            // index of the last match in the copy.
                            int matchIndex = -1;
                            // A stored record matches the system shortcut of its package with its id.
                            while (it2.hasNext()) {
                                Object next = it2.next();
                                int nextIndex = index + 1;
                                // The index only goes negative once it wraps past
                                // Integer.MAX_VALUE, which this guard stops before any cast.
                                if (index < 0) {
                                    ListFactory.checkOverflow();
                                    throw null;
                                }
                                ShortcutRecord shortcutInfoCompat = (ShortcutRecord) next;
                                if (EqualityUtils.areEqual(shortcutRecord.getPackageName(), shortcutInfoCompat.getPackageName())
                                        && EqualityUtils.areEqual(shortcutRecord.getShortcutId(), shortcutInfoCompat.getShortcutId())) {
                                    // A matched shortcut is rewritten only when its flags or rank
                                    // changed, or when the sync forces it; otherwise it is left as
                                    // stored but still counts as matched.
                                    if (shortcutRecord.getFlags() != shortcutInfoCompat.getFlags() || shortcutRecord.getRank() != shortcutInfoCompat.getRank() || syncState.forceUpdate) {
                                        try {
                                            String shortcutId = shortcutRecord.getShortcutId();
                                            String packageName2 = shortcutRecord.getPackageName();
                                            long serial2 = shortcutRecord.getSerial();
                                            // Looks up the entity held for this id, package and
                                            // serial; when one is found it is replaced by an
                                            // entity built from the live record and the new one is
                                            // emitted.
                                            ShortcutEntity existingShortcutEntity = (ShortcutEntity) DatabaseQuery.query(pageItemRepository.owner, true, false, new ShortcutInsertQuery(shortcutId, packageName2, serial2, pageItemRepository, 5));
                                            if (existingShortcutEntity != null) {
                                                ShortcutEntity newShortcutEntity = ShortcutFactory.create(shortcutHelper, shortcutInfoCompat, 8);
                                                shortcutHelper.replace(existingShortcutEntity, newShortcutEntity);
                                                iconProcessor.emitUpdate(newShortcutEntity);
                                            } else {
                                                ErrorReporting.report(new IllegalStateException("oldShortcutEntity is null"));
                                            }
                                        } catch (SQLException ex) {
                                            ErrorReporting.report(ex);
                                        }
                                    }
                                    // Set even when nothing was rewritten, so an unchanged
                                    // shortcut is not treated as added or removed.
                                    matchIndex = index;
                                }
                                index = nextIndex;
                            }
                            // Only one entry leaves the copy per stored record; a second live
                            // entry with the same package and id would stay and be added. Example:
                            // live a, b, c and stored a, d leave b and c to add, and d goes to the
                            // removal branch.
                            if (matchIndex >= 0) {
                                arrayList.remove(matchIndex);
                            } else {
                                // A stored record with no live match is looked up for its
                                // position; a position found emits a folder update for it, and no
                                // position emits nothing.
                                try {
                                    String shortcutId2 = shortcutRecord.getShortcutId();
                                    String packageName3 = shortcutRecord.getPackageName();
                                    long serial3 = shortcutRecord.getSerial();
                                    Integer position = (Integer) DatabaseQuery.query(pageItemRepository.owner, true, false, new ShortcutInsertQuery(4, serial3, shortcutId2, packageName3));
                                    if (position != null) {
                                        int nonNullPosition = position.intValue();
                                        iconProcessor.emitFolder(new ComponentFolder(nonNullPosition, 2));
                                    }
                                } catch (SQLException ex) {
                                    ErrorReporting.report(ex);
                                }
                            }
                        }
                        // Each leftover live shortcut becomes a new entity; a failure on one is
                        // reported and the others are still emitted.
                        if (!arrayList.isEmpty()) {
                            AppLog.logger.log("added: %s", arrayList);
                            for (Object info : arrayList) {
                                try {
                                    iconProcessor.emitUpdate(ShortcutFactory.create(shortcutHelper, (ShortcutRecord) info, 12));
                                } catch (Exception ex) {
                                    ErrorReporting.report(ex);
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            case 3: {
                // Case 3 handles dismissing the optional update tip.
                UpdateFlow updateFlow = (UpdateFlow) param;

                // The update card's dismissal, given the request (CaseLambda 17).
                DismissRequest request = (DismissRequest) target;

                LegacyMigrationPref dismissedVersionPref = updateFlow.dismissedVersionPref;
                PropertyReference kProperty = UpdateFlow.properties[0];
                // The stored value is fixed and does not depend on the request; the tip is
                // dismissed through this pref and an analytics event is logged.
                dismissedVersionPref.setValue(1619);

                AnalyticsTracker.logEvent(AnalyticsEvent.Companion, "clicked_optional_update_tip_dismissed");
                // True tells the caller that the dismissal was handled.
                return Boolean.TRUE;
            }
            case 4: {
                // Case 4 records that the usage breaker survey was finished.
                UsageBreakerSurvey usageBreakerSurvey = (UsageBreakerSurvey) param;
                ListItem listItem2 = (ListItem) target;

                Boolean boolTrue = Boolean.TRUE;
                // The completed flag and the eligible flag are both set before the event bus is
                // told, so subscribers see the final state.
                usageBreakerSurvey.setHasCompletedSurvey(boolTrue);

                usageBreakerSurvey.eligible = false;

                EventBus handler = usageBreakerSurvey.getEventBus();
                // Pushes the survey object under its message key so listeners can react to the
                // change.
                handler.updateSubscription(MessageKey.USAGE_BREAKER_SURVEY, usageBreakerSurvey);

                return boolTrue;
            }
            case 5: {
                // Case 5 builds the usage breaker page from the controller's setting, app list and
                // state.
                UsageBreakerController controller = (UsageBreakerController) param;

                PlaygroundPage page2 = (PlaygroundPage) target;
                Context context2 = page2.context;

                PlaygroundPage.setMessageStyle(6, page2, "usage_breaker");

                // Selected apps are only listed while the setting is enabled
                boolean preventSelection = ((LauncherSettingsHolder) controller.usageMonitor).getSettings().enabled;
                // With the setting off the count is zero, so only the plural label is shown, with
                // no colon and no names.
                Collection labeledComponents = preventSelection ? controller.appUsageList : emptyList;
                int labelCount = labeledComponents.size();

                Resources resources = context2.getResources();
                Object[] args = new Object[]{labelCount};
                String labelString = resources.getQuantityString(R.plurals.select_apps, labelCount, args);
                String line1 = labelString;
                // Example: two listed apps give the plural label, a colon and the joined names,
                // then a middot and the fixed description.
                if (!labeledComponents.isEmpty()) {
                    CharSequence segment = CharacterId.joinNames((Iterable) labeledComponents, 4, null, new DatabaseMigration(24));
                    line1 = CardLayoutFactory.concat(context2, R.string.concatenation_colon, 0, 0, labelString, segment, 6);
                }
                CharSequence line2 = context2.getText(R.string.select_leisure_apps_description);
                String description = CardLayoutFactory.concat(context2, R.string.concatenation_middot, 0, 0, line1, line2, 6);

                // Both flags are set before any content is added to the page.
                page2.changed = true;
                page2.expanded = true;
                page2.setTitle(context2.getText(R.string.usage_breaker), null);

                MediaItem videoSource = MediaItem.fromUri(ServerHosts.url("https://videos.product.example/usage_breaker_preview.mpd"));
                // The video gets the controller's reporter, the same object the page uses for
                // usage reporting.
                PlaygroundPage.addVideo(page2, videoSource, controller.reporter);

                CharSequence fullMessage = context2.getText(R.string.usage_breaker_description);
                String articleUrl = "https://help.product.example/article/181-usage-breaker";
                page2.addLearnMoreMessage(fullMessage, articleUrl);

                Object identifier = "leisure_apps";
                CharSequence title = context2.getText(R.string.select_leisure_apps);
                DialogIcon drawableIdentifier = page2.createIdentifier(R.drawable.ic_ip_act_check_circle);
                PlaygroundPage.addIndicatorTile(page2, identifier, title, description, drawableIdentifier, new LeisureAppsAction(preventSelection, controller, 2), 464);

                ClipboardStore state = controller.usageState;
                // True whenever the controller holds a usage breaker object, and passed to the
                // toggle with the monitor and the state.
                boolean usageAccessBlocked = controller.usageBreaker != null;
                page2.addToggleEnabled(controller.usageMonitor, state, usageAccessBlocked, null, new UsageToggleAction(controller, null, 1));

                return unit;
            }
            case 6: {
                // Case 6 shows the analytics data request dialog.
                UsageReporter shareStateProvider = (UsageReporter) param;

                DialogBuilder dialogBuilder = (DialogBuilder) target;
                Context context3 = dialogBuilder.context;

                CharSequence title = context3.getText(R.string.analytics_request_data);
                dialogBuilder.setTitle(title);
                AssistantIconCoroutine coroutine = new AssistantIconCoroutine(shareStateProvider, null, 7);
                // The dialog shows a loading state driven by a coroutine over the reporter instead
                // of a fixed message.
                dialogBuilder.setLoadingContent(coroutine);
                // Auto dismiss is turned off so the dialog stays open while the content loads.
                dialogBuilder.disableAutoDismiss();
                return unit;
            }
            case 7: {
                // Case 7 binds an icon into the image view of the source.
                IconState shortcutSource = (IconState) param;

                IconBinding iconBinding = (IconBinding) target;

                ImageView imageView = shortcutSource.imageView;
                IconCacheEntry emptyCacheEntry = IconCache.defaultEntry;
                ImageTarget imageTarget = new ImageTarget(imageView);
                // The binding gets its image target before attach and load are called, and its
                // click listener only after loading has started.
                iconBinding.target = imageTarget;

                IconCache.attach(iconBinding, false);
                IconLoader.load(iconBinding);

                IconClickListener clickListener = new IconClickListener(shortcutSource);
                iconBinding.clickListener = clickListener;
                return unit;
            }
            case 8: {
                // Case 8 tells whether the typed query differs from the query of the captured
                // suggestion.
                SearchSuggestion suggestion = (SearchSuggestion) param;
                String query = (String) target;

                // Comparison uses Locale.ROOT lower-casing, so "Cats" and "cats" count as equal
                // and the result is false, while "cat" and "cats" give true.
                if (suggestion != null) {
                    Locale locale = Locale.ROOT;
                    String queryLower = query.toLowerCase(locale);
                    String sugQueryLower = suggestion.query.toLowerCase(locale);
                    // Xor with true negates the equality result.
                    updated = queryLower.equals(sugQueryLower) ^ true;
                }

                return updated;
            }
            case 9: {
                // Case 9 turns a query into a search suggestion using the engine's URL template.
                SearchEngine choice = (SearchEngine) param;
                String query = (String) target;

                String template = choice.urlTemplate;

                // The query is normalized and then URI-encoded, so a space becomes %20 before it
                // is placed in the template.
                CharSequence normalized = StringUtils.normalize(query);
                String enc = Uri.encode(normalized.toString());
                Object[] fmtArgs = new Object[]{enc};
                // Fills the first format specifier; example: a template ending in "q=%s" and the
                // query "a b", if normalize leaves it as is, give "q=a%20b". The suggestion keeps
                // the raw query beside the filled URL.
                String filled = String.format(template, Arrays.copyOf(fmtArgs, 1));

                return new SearchSuggestion(query, filled);
            }
            case 10: {
                // Case 10 builds the privacy confirmation dialog for web search suggestions.
                ActionTask actionTask = (ActionTask) param;

                DialogBuilder dialogBuilder2 = (DialogBuilder) target;
                Context context4 = dialogBuilder2.context;

                DialogBuilder.setToggleResource(dialogBuilder2, R.drawable.ic_ip_act_shield, 6);

                String featureName = context4.getString(R.string.web_search_suggestions);
                Object[] args2 = new Object[]{featureName};
                // The title is a format string that gets the localized feature name as its only
                // argument.
                String formattedMessage = context4.getString(R.string.dialog_feature_and_privacy_title, args2);
                dialogBuilder2.setTitle(formattedMessage);

                CharSequence disclaimer = context4.getText(R.string.web_suggestions_data_usage_disclaimer);
                DialogBuilder.setMessage(dialogBuilder2, disclaimer, 6);

                CharSequence okText = context4.getText(R.string.button_okay);
                ConfirmTask confirmTask = new ConfirmTask(actionTask, null, 14);
                // Only the okay button runs the captured task, wrapped in a confirm task.
                DialogBuilder.setPositiveButton(dialogBuilder2, okText, null, true, false, confirmTask, 58);

                CharSequence cancelText = context4.getText(R.string.button_cancel);
                // Cancel is given no action.
                DialogBuilder.setNegativeButton(dialogBuilder2, cancelText, false, null, 14);

                return unit;
            }
            case 11: {
                // Case 11 lists the search engines as checkbox tiles, with the stored choice
                // checked.
                NavigationHost suggestionsState = (NavigationHost) param;

                PlaygroundPage page3 = (PlaygroundPage) target;
                Context context5 = page3.context;

                page3.setTitle(context5.getText(R.string.web_search_suggestions), null);

                CharSequence subtitleText = context5.getText(R.string.web_search_suggestions_description_sentence);
                PlaygroundPage.addMessage(page3, subtitleText, false, 14);

                LegacyMigrationPref pref = suggestionsState.prefs;
                ConsentProperty kProperty3 = PrefSelectionAction.choices[0];
                // The stored preference is read as a Number and compared by its int value with
                // each engine id.
                int currentChoice = ((Number) pref.getStoredValue()).intValue();

                ListIterator listIterator = suggestionsState.engines.listIterator(0);
                while (listIterator.hasNext()) {
                    SearchEngine choiceItem = (SearchEngine) listIterator.next();
                    Integer iconResId = choiceItem.id;
                    CharSequence choiceLabel = context5.getText(choiceItem.descriptionRes);

                    int actionType = choiceItem.iconRes;
                    int actionValue = choiceItem.colorRes;
                    // Each tile's action is built from the engine's icon and color resource
                    // fields.
                    ChoiceAction choiceAction = new ChoiceAction(actionType, actionValue, null);

                    // Exactly the engines whose id equals the stored int are checked; if none
                    // match, none are checked.
                    boolean isChecked = choiceItem.id == currentChoice;

                    // The engine id doubles as the tile identifier, and the label is its
                    // description resource.
                    PlaygroundPage.addCheckboxTile(page3, iconResId, choiceLabel, null, choiceAction, null, null, isChecked, false, null, null, 948);
                }

                // The dismiss handler is a SelectionHandler built over the same host, which stores the selection.
                SelectionHandler dismissHandler = new SelectionHandler(13, suggestionsState);
                PlaygroundPage.setDismissAction(page3, dismissHandler);

                return unit;
            }
            case 12: {
                // Case 12 builds the dialog shown when a widget could not be restored because a
                // system component is unavailable.
                WidgetRestoreException.SystemComponentUnavailable restoreException = (WidgetRestoreException.SystemComponentUnavailable) param;

                DialogBuilder dialogBuilder3 = (DialogBuilder) target;
                Context context6 = dialogBuilder3.context;

                CharSequence headerText = context6.getText(R.string.backup_widget_failed_to_restore);
                dialogBuilder3.setTitle(headerText);

                // Example: with an error message "X" the text reads instructions, blank line, X,
                // blank line, contact text; with no message the middle part and its blank line are
                // left out.
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                CharSequence instructions = context6.getText(R.string.please_restart_and_try_again);
                spannableString.append(instructions);
                spannableString.append("\n\n");

                String errorMessage = restoreException.message;
                if (errorMessage != null) {
                    int start = spannableString.length();
                    spannableString.append(errorMessage);

                    // The monospace span covers only the error text, from its start offset to
                    // start plus its length, and is applied only when the feature flag is set.
                    if (FeatureFlags.useMonospace) {
                        Typeface monospaceTypeface = Typeface.MONOSPACE;
                        TypefaceSpan span = new TypefaceSpan(monospaceTypeface);

                        int end = start + errorMessage.length();
                        spannableString.setSpan(span, start, end, 17);
                    }

                    // This second break sits inside the null check, so only one blank line
                    // separates the instructions from the contact text when there is no message.
                    spannableString.append("\n\n");
                }

                CharSequence contactText = context6.getText(R.string.purchase_failed_contact_developer);
                spannableString.append(contactText);

                DialogBuilder.setMessage(dialogBuilder3, spannableString, 6);

                CharSequence restartLabel = context6.getText(R.string.pref_restart_launcher);
                RestoreDialogAction restartAction = new RestoreDialogAction(3, null);
                // The positive button restarts the launcher through a restore dialog action.
                DialogBuilder.setPositiveButton(dialogBuilder3, restartLabel, null, false, false, restartAction, 62);

                CharSequence cancelLabel = context6.getText(R.string.button_maybe_later);
                DialogBuilder.setNegativeButton(dialogBuilder3, cancelLabel, false, null, 14);

                return unit;
            }
            default: {
                // Any other caseId, negatives included, checks whether a weak reference still
                // points at the captured widget host.
                LauncherWidgetHost host = (LauncherWidgetHost) param;

                // A cleared reference yields null here, which is then compared with the host.
                Object referenceValue = ((WeakReference) target).get();
                updated = EqualityUtils.areEqual(referenceValue, host);
                return Boolean.valueOf(updated);
            }
        }
    }
}
