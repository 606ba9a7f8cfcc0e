/*
 * Runs one of thirty actions picked by the integer stored at construction, each using the captured
 * object and the two call arguments. Most actions are UI handlers: they take a list entry, sheet
 * screen or animation context plus a clicked View, then launch a coroutine in a captured scope,
 * open a screen or URL, or finish an activity. The rest serve Compose and coroutine code:
 * rendering composables with adjusted changed flags, merging snapshot change sets under a lock or
 * by compare-and-set, checking that a flow emission comes from the expected job, and finding text
 * matches. Type and captured object are final, so an instance runs the same action on every call
 * and keeps no state of its own between calls.
 */
package app.core;

import android.os.UserHandle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.settings.SettingsScreen;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.ui.PermissionUsageActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.reflect.KProperty;

/**
 * Shared two-argument callback; {@link #type} selects which action runs on {@link #captured}.
 */
public final class LambdaDispatcher implements SuspendFunction {
    /**
     * Values 0 to 28 select a named case; any other value, negatives included, falls through to
     * the UserCache default.
     */
    public final int type;
    /**
     * The receiver for the selected action. Its required class differs per type and is checked
     * only by the cast inside invoke, so a wrong type/object pairing fails at call time, not at
     * construction.
     */
    public final Object captured;

    /**
     * No check is made that type and captured match; see invoke for the classes each type casts
     * to.
     */
    public LambdaDispatcher(int type, Object captured) {
        this.type = type;
        this.captured = captured;
    }

    // The middle argument is not used.
    public LambdaDispatcher(Object captured, int unused, int type) {
        // Argument order differs from the other constructor: captured comes first and type last,
        // so swapping the two int arguments silently selects another action.
        this.type = type;
        this.captured = captured;
    }

    /**
     * The two arguments are cast to the types the selected action expects. A mismatch throws
     * ClassCastException. Most actions return Unit.INSTANCE. Action 8 returns an Integer, actions
     * 17 and 18 return a Pair or null, and any type above 28 goes to UserCache.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Doubles as the return value for the cases that produce data (7, 8, 17, 18); starting at
        // null is what makes 17 and 18 return null on no match.
        Object result = null;
        // Used only as the index of case 11's replay loop over the copied items.
        int listIndex = 0;
        Object target = this.captured;
        switch (this.type) {
            case 0:
                final NotificationState notificationState = (NotificationState) target;
                final AnimationContext animationContext = (AnimationContext) obj;
                // All four views are looked up under content_wrapper, not under the root view, so
                // each must be a descendant of it or the calls below throw on null.
                final ViewGroup viewGroup = (ViewGroup) ((View) obj2).findViewById(R.id.content_wrapper);
                final TextView textView = (TextView) viewGroup.findViewById(R.id.header_text_view);
                final AppCompatTextView appCompatTextView = (AppCompatTextView) viewGroup.findViewById(R.id.content_text_view);
                final ImageView imageView = (ImageView) viewGroup.findViewById(R.id.icon_image_view);
                final View expandButton = viewGroup.findViewById(R.id.expand_button_image);
                // The wrapper starts fully transparent, and the body text and expand button are
                // removed from layout. The launched binder gets every one of these views plus the
                // state, so any later change to them has to come from there.
                viewGroup.setAlpha(0.0f);
                appCompatTextView.setVisibility(View.GONE);
                expandButton.setVisibility(View.GONE);
                CoroutineLauncher.launch(animationContext.scope, null, 0, new NotificationPreviewBinder(notificationState, imageView, viewGroup, animationContext, textView, appCompatTextView, expandButton, null), 3);
                return Unit.INSTANCE;
            case 1:
                ThemeStore themeStore = (ThemeStore) target;
                ListEntry listEntry = (ListEntry) obj;
                View view = (View) obj2;
                LegacyMigrationPref legacyMigrationPref = themeStore.pref;
                KProperty property = ThemeStore.delegatedProperties[0];
                // The pref is set and the subscription updated before navigation, so both have run
                // even if opening the themes screen fails.
                legacyMigrationPref.setValue(Boolean.TRUE);
                themeStore.eventBus.updateSubscription(MessageKey.ONBOARDING_CUSTOMIZE_HOME_SCREEN, themeStore);
                ThemesCompanion.open(ThemesActivity.Companion, view, 1, 4);
                return Unit.INSTANCE;
            case 2:
                SkipAction skipAction = (SkipAction) target;
                ComposerAdapter scopeContext2 = (ComposerAdapter) obj;
                // The Compose changed mask is split into two inputs: changed = 2 passes (0, false)
                // and changed = 3 passes (1, true). When applyState returns false the composer's
                // dismiss runs and no button is emitted.
                int changed = ((Integer) obj2).intValue();
                if (scopeContext2.applyState(changed & 1, (changed & 3) != 2)) {
                    ButtonComposables.textButton(ButtonLabels.get(R.string.button_skip, scopeContext2), null, false, skipAction, scopeContext2, 0);
                } else {
                    scopeContext2.dismiss();
                }
                return Unit.INSTANCE;
            case 3:
                ScopeHolder scopeHolder = (ScopeHolder) target;
                ComposerAdapter scopeContext22 = (ComposerAdapter) obj;
                // The second argument is not used; the content is always rendered with the result
                // of updateChangedFlags(1).
                BenefitsComposables.BenefitsList(scopeHolder, scopeContext22, CalendarUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                ThemeRouter themeRouter = (ThemeRouter) target;
                ListEntry listEntry2 = (ListEntry) obj;
                View view2 = (View) obj2;
                LegacyMigrationPref legacyMigrationPref2 = themeRouter.pref;
                KProperty property2 = ThemeRouter.delegatedProperties[0];
                // Same steps as case 1, but for the choose-features message, and it opens the
                // productivity settings screen from the clicked view.
                legacyMigrationPref2.setValue(Boolean.TRUE);
                themeRouter.secondary.updateSubscription(MessageKey.ONBOARDING_CHOOSE_FEATURES, themeRouter);
                SettingsActivity.Companion.openSettings(themeRouter.context, view2, SettingsScreen.PRODUCTIVITY);
                return Unit.INSTANCE;
            case 5:
                PermissionUsageActivity permissionUsageActivity = (PermissionUsageActivity) target;
                AnimationContext animationContext2 = (AnimationContext) obj;
                ButtonType transition = (ButtonType) obj2;
                int flags = PermissionUsageActivity.DEFAULT_FLAGS;
                // Both arguments are cast before finish, so a call with wrongly typed arguments
                // throws and leaves the activity open.
                permissionUsageActivity.finish();
                return Unit.INSTANCE;
            case 6:
                PurchaseTileAdapter purchaseTileAdapter = (PurchaseTileAdapter) target;
                View view3 = (View) obj;
                FaqTile faqTile = (FaqTile) obj2;
                PurchaseProActivity purchaseProActivity = purchaseTileAdapter.purchaseActivity;
                String str = faqTile.url;
                // A tile without a url goes to throwRequiredValueNull; the null return after it is
                // reached only if that helper returns normally.
                if (str != null) {
                    CoroutineLauncher.openUrl(purchaseProActivity, str);
                    return Unit.INSTANCE;
                }
                Preconditions.throwRequiredValueNull("Required value was null.");
                return null;
            case 7:
                FlowHolder flowHolder = (FlowHolder) target;
                Set set = (Set) obj;
                androidx.compose.runtime.snapshots.Snapshot snapshot = (androidx.compose.runtime.snapshots.Snapshot) obj2;
                // All work on the change set, and taking the next continuation, happens under
                // flowHolder.lock and only when the state compares at or above Idle; below that
                // the set is dropped and result stays null.
                synchronized (flowHolder.lock) {
                    if (flowHolder.stateFlow.getValue().compareTo(RecomposerStatus.Idle) >= 0) {
                        ElementSet elementSet = flowHolder.collector;
                        // Fast path that reads the set's backing table directly instead of through
                        // an iterator. Both paths add an element only if it is not Filterable or
                        // reports isVisible(1).
                        if (set instanceof HashSetWrapper) {
                            ElementSet table = ((HashSetWrapper) set).table;
                            Object[] keys = table.keys;
                            long[] control = table.control;
                            // The loop runs over words 0 through length, that is control.length -
                            // 2, so the final control word is never read.
                            int length = control.length - 2;
                            if (length >= 0) {
                                // Each control word packs eight slot bytes; a byte below 0x80 marks a filled slot.
                                for (int i4 = 0; i4 != length + 1; i4++) {
                                    long j = control[i4];
                                    // A word whose masked test equals the mask itself is skipped
                                    // whole; otherwise each of its bytes is tested in turn.
                                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // The shift yields 8 for every word before the last one
                                        // scanned and 7 for that last one. For example, with
                                        // length 3, words 0 to 2 test eight bytes and word 3 tests
                                        // seven, after which the break below ends the scan.
                                        int i5 = 8 - ((~(i4 - length)) >>> 31);
                                        for (int i6 = 0; i6 < i5; i6++) {
                                            if ((255 & j) < 128) {
                                                // A slot's key index is word * 8 + byte position;
                                                // for example, word 2, byte 5 reads keys[21].
                                                Object element = keys[(i4 << 3) + i6];
                                                if (!(element instanceof Filterable) || ((Filterable) element).isVisible(1)) {
                                                    elementSet.add(element);
                                                }
                                            }
                                            j >>= 8;
                                        }
                                        if (i5 != 8) {
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Any other Set is iterated normally, using the same visibility
                            // filter.
                            Iterator it = set.iterator();
                            while (it.hasNext()) {
                                Object item = it.next();
                                if (!(item instanceof Filterable) || ((Filterable) item).isVisible(1)) {
                                    elementSet.add(item);
                                }
                            }
                        }
                        result = flowHolder.nextContinuation();
                    }
                }
                // The continuation is resumed only after the lock is released, so code it runs
                // does not execute while holding flowHolder.lock.
                if (result != null) {
                    ((PendingContinuation) result).resume(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 8:
                ClosableCollector closableCollector = (ClosableCollector) target;
                int i7 = ((Integer) obj).intValue();
                kotlin.coroutines.CoroutineContext.Element entry = (kotlin.coroutines.CoroutineContext.Element) obj2;
                // i7 is the running count passed in. A non-job element equal to the collector's
                // element for the same key returns count + 1; any difference returns
                // Integer.MIN_VALUE. For example, 2 becomes 3, or MIN_VALUE on a mismatch.
                kotlin.coroutines.CoroutineContext.Key key = entry.getKey();
                kotlin.coroutines.CoroutineContext.Element current = closableCollector.collectContext.get(key);
                if (key != JobKeyHolder.KEY) {
                    if (entry != current) {
                        return Integer.MIN_VALUE;
                    }
                    return Integer.valueOf(i7 + 1);
                }
                kotlinx.coroutines.Job expected = (kotlinx.coroutines.Job) current;
                kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) entry;
                // Walk up the parent chain until the expected job or a non-scoped job is reached.
                while (job != null) {
                    // The walk stops at the expected job or at the first job that is not a
                    // ScopedNode; if the parent chain ends first, result stays null.
                    if (job == expected || !(job instanceof ScopedNode)) {
                        result = job;
                        break;
                    }
                    ParentLink link = ((ScopedNode) job).getParentLink();
                    if (link != null) {
                        job = link.getParent();
                        continue;
                    }
                    job = null;
                }
                // When neither context has a job, both sides are null: the check passes and the
                // count is returned unchanged.
                if (result != expected) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + expected + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                if (expected != null) {
                    i7++;
                }
                return Integer.valueOf(i7);
            case 9:
                SuspendOwner suspendOwner = (SuspendOwner) target;
                float floatValue = ((Float) obj).floatValue();
                float floatValue2 = ((Float) obj2).floatValue();
                // Unlike the other UI cases this returns Boolean.TRUE, and it does so at once
                // after launching, with the two floats handed to the coroutine.
                CoroutineLauncher.launch(suspendOwner.getScope(), null, 0, new SoundPlayCoroutine(suspendOwner, floatValue, floatValue2, null), 3);
                return Boolean.TRUE;
            case 10:
                View view4 = (View) target;
                View view5 = (View) obj;
                ((SheetTileItem) obj2).tileType.invoke(view4);
                return Unit.INSTANCE;
            case 11:
                DialogSheetAdapter adapter = (DialogSheetAdapter) target;
                SmallImageViewHolder sheetScreen = adapter.sheetTextStyle;
                ItemList items = adapter.items;
                View view6 = (View) obj;
                SelectableItem selectableItem = (SelectableItem) obj2;
                SelectionGroup group = selectableItem.stateKey;
                // Three paths. If the group's selected flag is set and the item is already
                // checked, only its onClick runs. If the flag is set and the item is unchecked,
                // every item in the same group that is checked or equal to the clicked one is
                // copied, stored and clicked. If the flag is clear, only the clicked item is
                // copied, stored and clicked.
                if (group.selected) {
                    if (selectableItem.checked) {
                        selectableItem.onClick(sheetScreen, view6);
                    } else {
                        ArrayList arrayList = new ArrayList();
                        int next;
                        for (int i8 = 0; i8 < items.size(); i8 = next) {
                            if (i8 >= items.size()) {
                                CollectionErrors.noSuchElement();
                                return null;
                            }
                            next = i8 + 1;
                            // For example, with A checked and B clicked in one group, copies of A
                            // and B both go into arrayList; items of other groups or other classes
                            // are left out.
                            ComparableItem comparableItem = (ComparableItem) items.get(i8);
                            SelectableItem other;
                            SelectableItem toggledItem;
                            if (comparableItem instanceof SelectableItem
                                    && EqualityUtils.areEqual((other = (SelectableItem) comparableItem).stateKey, group)
                                    && (other.checked || comparableItem.equals(selectableItem))) {
                                toggledItem = other.copy();
                            } else {
                                toggledItem = null;
                            }
                            if (toggledItem != null) {
                                arrayList.add(toggledItem);
                            }
                        }
                        // All copies are stored before any onClick runs, so each handler sees the
                        // list already updated.
                        items.updateAll(arrayList);
                        int size = arrayList.size();
                        // Copies get onClick in list order, which follows the order of items.
                        while (listIndex < size) {
                            Object obj4 = arrayList.get(listIndex);
                            listIndex++;
                            ((SelectableItem) obj4).onClick(sheetScreen, view6);
                        }
                    }
                } else {
                    SelectableItem toggledSingle = selectableItem.copy();
                    items.update(toggledSingle);
                    toggledSingle.onClick(sheetScreen, view6);
                }
                // Every path, including the plain onClick one, ends by passing the item list to
                // the sheet listener.
                adapter.sheetListener.invoke(items);
                return Unit.INSTANCE;
            case 12:
                DefaultLauncherHelper paywallState = (DefaultLauncherHelper) target;
                SheetScreen sheetScreen2 = (SheetScreen) obj;
                View view7 = (View) obj2;
                // The screen's scope hosts the coroutine, not the captured object; the clicked
                // view is not used.
                CoroutineLauncher.launch(sheetScreen2.scope, null, 0, new SheetActionBlock(paywallState, null, 18), 3);
                return Unit.INSTANCE;
            case 13:
                AccountSignOut featureState = (AccountSignOut) target;
                SheetScreen scopedScreen = (SheetScreen) obj;
                View view8 = (View) obj2;
                // Same pattern as case 12, with a different captured object and block tag.
                CoroutineLauncher.launch(scopedScreen.scope, null, 0, new SheetActionBlock(featureState, null, 21), 3);
                return Unit.INSTANCE;
            case 14:
                ToggleGroup toggleGroup = (ToggleGroup) target;
                boolean checked = ((Boolean) obj2).booleanValue();
                for (ToggleMember member : toggleGroup.members) {
                    // A missing key counts as off, because null is not equal to TRUE.
                    boolean wasOn = EqualityUtils.areEqual(member.state.values.get(obj), Boolean.TRUE);
                    // The new value is checked XOR old value: checked = true flips every member
                    // (on becomes off), while checked = false leaves each value as it was.
                    member.state.set(obj, checked != wasOn);
                }
                return Unit.INSTANCE;
            case 15:
                SuspendFunction3 animationStep = (SuspendFunction3) target;
                AnimationContext hostContext = (AnimationContext) obj;
                View view9 = (View) obj2;
                // The clicked view and the captured step go into the coroutine, which runs in the
                // host context's scope.
                CoroutineLauncher.launch(hostContext.scope, null, 0, new CoroutineLambda(view9, animationStep, hostContext, null, 8), 3);
                return Unit.INSTANCE;
            case 16:
                ChangeNotifier changeNotifier = (ChangeNotifier) target;
                Set set2 = (Set) obj;
                androidx.compose.runtime.snapshots.Snapshot snapshot2 = (androidx.compose.runtime.snapshots.Snapshot) obj2;
                AtomicReference atomicReference = changeNotifier.pending;
                retry:
                while (true) {
                    // Pending grows as it is read: null becomes the incoming set, a Set becomes a
                    // two-element list, and a List gets the set appended. For example, A, then B,
                    // then C arriving with nothing pending leaves A, then [A, B], then [A, B, C].
                    // Any other pending value ends in Errors.fail.
                    Object pendingValue = atomicReference.get();
                    Collection collection;
                    if (pendingValue == null) {
                        collection = (Collection) set2;
                    } else if (pendingValue instanceof Set) {
                        collection = ListUtils.of(new Set[]{(Set) pendingValue, set2});
                    } else {
                        if (!(pendingValue instanceof List)) {
                            Errors.fail("Unexpected notification");
                            Unreachable.hit();
                            return null;
                        }
                        collection = CollectionUtils.plus((Collection) pendingValue, Collections.singletonList(set2));
                    }
                    // A failed compare-and-set retries the same collection while the reference
                    // still holds the value read; if another thread changed it, the merge is
                    // rebuilt from the new value.
                    while (!atomicReference.compareAndSet(pendingValue, collection)) {
                        if (atomicReference.get() != pendingValue) {
                            continue retry;
                        }
                    }
                    // The deferred task is scheduled only after the merge is published, and only
                    // when shouldSchedule agrees.
                    if (changeNotifier.shouldSchedule()) {
                        changeNotifier.scheduler.schedule(new DeferredTask(29, changeNotifier));
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                List list = (List) target;
                CharSequence sequence = (CharSequence) obj;
                int startIndex = ((Integer) obj2).intValue();
                kotlin.Pair match;
                search:
                {
                    // A one-string list uses indexOf directly, and there startIndex is not
                    // clamped; with several strings a negative start is clamped to 0.
                    if (list.size() == 1) {
                        String single = (String) CollectionUtils.single(list);
                        int index = StringUtils.indexOf(sequence, single, startIndex, false, 4);
                        if (index >= 0) {
                            match = new kotlin.Pair(Integer.valueOf(index), single);
                        } else {
                            match = null;
                        }
                    } else {
                        startIndex = startIndex < 0 ? 0 : startIndex;
                        CodeRange range = new CodeRangeSpec(startIndex, sequence.length(), 1);
                        int step = range.step;
                        int last = range.last;
                        if (sequence instanceof String) {
                            // Every position from startIndex up to range.last is tried in turn. At
                            // each position the list is scanned in order and the first string
                            // matching there wins, so an earlier position beats list order.
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    Iterator it2 = list.iterator();
                                    String found = null;
                                    while (it2.hasNext()) {
                                        String candidate = (String) it2.next();
                                        // For example, with list ["ab", "abc"] and text "xabc"
                                        // from 0, position 1 matches "ab" first and the result
                                        // becomes (1, 2).
                                        if (candidate.regionMatches(0, (String) sequence, startIndex, candidate.length())) {
                                            found = candidate;
                                            break;
                                        }
                                    }
                                    if (found != null) {
                                        match = new kotlin.Pair(Integer.valueOf(startIndex), found);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                            }
                            match = null;
                        } else {
                            // Same scan for non-String text, using StringUtils.regionMatches
                            // instead of String.regionMatches.
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    Iterator it3 = list.iterator();
                                    String found2 = null;
                                    while (it3.hasNext()) {
                                        String candidate2 = (String) it3.next();
                                        if (StringUtils.regionMatches(candidate2, 0, sequence, startIndex, candidate2.length(), false)) {
                                            found2 = candidate2;
                                            break;
                                        }
                                    }
                                    if (found2 != null) {
                                        match = new kotlin.Pair(Integer.valueOf(startIndex), found2);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                            }
                            match = null;
                        }
                    }
                }
                if (match != null) {
                    // The caller gets the index and the length of the matched string, not the
                    // string itself.
                    result = new kotlin.Pair(match.getFirst(), Integer.valueOf(((String) match.getSecond()).length()));
                }
                return result;
            case 18:
                char[] chars = (char[]) target;
                // Finds the first index at or after the start where any of the captured chars
                // occurs; a hit is reported with length 1, a miss as null.
                int anyIndex = StringUtils.indexOfAny((CharSequence) obj, chars, ((Integer) obj2).intValue(), false);
                if (anyIndex >= 0) {
                    result = new kotlin.Pair(Integer.valueOf(anyIndex), Integer.valueOf(1));
                }
                return result;
            case 19:
                ButtonModel clickForwarder = (ButtonModel) target;
                // A sheet tile's click (ModeAction) hands on the sheet's holder, as in case 11.
                SmallImageViewHolder sheetScreen3 = (SmallImageViewHolder) obj;
                View view10 = (View) obj2;
                // Only the clicked view reaches the handler; the holder argument is cast and
                // otherwise ignored.
                clickForwarder.handler.invoke(view10);
                return Unit.INSTANCE;
            case 20:
                TermsMigrationPrompt prompt = (TermsMigrationPrompt) target;
                SheetScreen hostContext2 = (SheetScreen) obj;
                View view11 = (View) obj2;
                // The policy URL opens in the sheet's context before the analytics event is
                // logged.
                CoroutineLauncher.openUrl(hostContext2.context, PolicyUrls.urlFor(prompt.policy));
                Analytics2.logEvent(ScreenEvent.Companion, "terms_migration_clicked_pp_summary");
                return Unit.INSTANCE;
            case 21:
                ActionPanel actionPanel = (ActionPanel) target;
                ListEntry listEntry3 = (ListEntry) obj;
                View view12 = (View) obj2;
                CoroutineLauncher.launch(actionPanel.scope, null, 0, new SheetActionBlock(actionPanel, null, 24), 3);
                return Unit.INSTANCE;
            case 22:
                ComposableContent content = (ComposableContent) target;
                ComposerAdapter scopeContext23 = (ComposerAdapter) obj;
                // As in case 3, the second argument is ignored and the flags are always built from
                // 1.
                content.render(CalendarUtils.updateChangedFlags(1), scopeContext23);
                return Unit.INSTANCE;
            case 23:
                ToggleTarget toggleTarget = (ToggleTarget) target;
                ListEntry listEntry4 = (ListEntry) obj;
                View view13 = (View) obj2;
                // The toggle runs through the captured anchor view; the entry and clicked view are
                // only cast.
                ViewActions.runWith(toggleTarget.anchor, new ToggleAction(toggleTarget, 1));
                return Unit.INSTANCE;
            case 24:
                ThemesActivity themesActivity = (ThemesActivity) target;
                AnimationContext animationContext4 = (AnimationContext) obj;
                Transition transition2 = (Transition) obj2;
                ThemesCompanion companion = ThemesActivity.Companion;
                // As in case 5, both arguments must pass their casts before the activity is
                // finished.
                themesActivity.finish();
                return Unit.INSTANCE;
            case 25:
                ActionHandler actionHandler = (ActionHandler) target;
                Unit unit = (Unit) obj2;
                // The second argument must be Unit and is otherwise ignored; only the first
                // reaches the handler.
                actionHandler.handle(obj);
                return Unit.INSTANCE;
            case 26:
                ScopedPanel scopedPanel = (ScopedPanel) target;
                ListEntry listEntry5 = (ListEntry) obj;
                View view14 = (View) obj2;
                // The launch happens in the panel's own scope; the entry and view are not used.
                CoroutineLauncher.launch(scopedPanel.scope, null, 0, new SuspendAction(scopedPanel, null, 1), 3);
                return Unit.INSTANCE;
            case 27:
                EntryPanel entryPanel = (EntryPanel) target;
                ListEntry listEntry6 = (ListEntry) obj;
                View view15 = (View) obj2;
                // Unlike case 26, the clicked view and entry are both handed to the coroutine.
                CoroutineLauncher.launch(entryPanel.scope, null, 0, new CoroutineLambda(entryPanel, view15, listEntry6, null, 18), 3);
                return Unit.INSTANCE;
            case 28:
                dralalio.launcher.usage.survey.SurveyController surveyController = (dralalio.launcher.usage.survey.SurveyController) target;
                ListEntry listEntry7 = (ListEntry) obj;
                View view16 = (View) obj2;
                SurveyState surveyState = surveyController.state;
                // The state is read once: a state other than ShowingSurvey is reported and nothing
                // is launched, and otherwise that same instance is handed to the task.
                if (!(surveyState instanceof ShowingSurvey)) {
                    ErrorReporter.report(surveyController.errorTag, new IllegalStateException("Cannot show survey, state is not ShowingSurvey"));
                } else {
                    CoroutineLauncher.launch(surveyController.scope, null, 0, new SuspendTask(surveyController, surveyState, null, 14), 3);
                }
                return Unit.INSTANCE;
            default:
                // Reached for any type outside 0 to 28; the captured object must then be a
                // UserCache.
                return UserCache.resolveProfileType((UserCache) target, (UserHandle) obj, (UserType) obj2);
        }
    }
}
