/*
 * Coroutine-style task over a shared list of NotificationEntry items. create binds a copy with the
 * same entries and mode to a new continuation, and invoke builds such a copy and runs
 * invokeSuspend on it at once, so every run starts from fresh state. In mode 0 each unvisited
 * entry's text goes through a TextClassifierHolder cached per Context. Links scoring above 0.9 are
 * classified into at most two ActionEntry items, and a copied entry carries them. Any other mode
 * scans only e-mail entries with a lazily built link pattern.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import androidx.core.app.RemoteActionCompat;

import dralalio.launcher.notification.NotificationCategory;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Mode 0 builds up to two reply actions from the links found in each notification's text;
 * any other mode returns the first e-mail notification that carries a sign-in app link.
 */
public final class NotificationSuggestionTask extends SuspendLambdaBase implements ContinuationInterface {
    /**
     * Decides the branch in create, invoke and invokeSuspend; only 0 selects link actions.
     */
    public final int mode;
    /**
     * Raw list of NotificationEntry items; it is read, never modified, and shared with every copy
     * made by create.
     */
    public final ArrayList entries;

    public NotificationSuggestionTask(ArrayList arrayList, Continuation2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.entries = arrayList;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        ArrayList entries = this.entries;
        switch (mode) {
            case 0:
                return new NotificationSuggestionTask(entries, continuation, 0);
            default:
                return new NotificationSuggestionTask(entries, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        TaskScope taskScope = (TaskScope) scope;
        Continuation2 continuation2 = (Continuation2) continuation;
        switch (mode) {
            case 0:
                return ((NotificationSuggestionTask) create(continuation2, taskScope)).invokeSuspend(unit);
            default:
                return ((NotificationSuggestionTask) create(continuation2, taskScope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (mode) {
            case 0: {
                AppUtils.throwIfFailed(obj);
                ArrayList entries = this.entries;
                ArrayList suggested = new ArrayList<>();
                // The size is read once, so the list must not change while the loop runs.
                int size = entries.size();
                int index = 0;
                while (index < size) {
                    Object next = entries.get(index);
                    index++;
                    NotificationEntry entry = (NotificationEntry) next;
                    NotificationViewModel viewModel = entry.getViewModel();
                    NotificationEntry notificationEntry;
                    // getAndSet returns the old flag and sets it, so only entries whose view model
                    // was not yet marked are processed, and a later run skips them.
                    if (!((AtomicBoolean) viewModel.lazyFlag.getValue()).getAndSet(true)) {
                        CharSequence text = viewModel.text;
                        long when = entry.notification.when;
                        Context context = entry.context;
                        List actions;
                        // Empty text gives no actions without touching the classifier.
                        if (text.length() == 0) {
                            actions = EmptyLists.INSTANCE;
                        } else {
                            TextClassifierHolder textClassifierHolder;
                            // Holders are cached per Context as weak references under one shared
                            // lock. A missing key or a cleared reference creates a new holder and
                            // caches it, so a second call for the same Context reuses the holder
                            // while it is still reachable.
                            synchronized (TextClassifierHolder.lock) {
                                WeakHashMap cache = TextClassifierHolder.cache;
                                Reference reference = (WeakReference) cache.get(context);
                                if (reference != null) {
                                    textClassifierHolder = (TextClassifierHolder) reference.get();
                                } else {
                                    textClassifierHolder = null;
                                }
                                if (textClassifierHolder == null) {
                                    textClassifierHolder = new TextClassifierHolder(context);
                                    cache.put(context, new WeakReference<>(textClassifierHolder));
                                }
                            }
                            // Entering and leaving the monitor waits until no other thread holds
                            // it before the classifier field is read.
                            synchronized (textClassifierHolder.monitor) {
                            }
                            EntityClassifier classifier = textClassifierHolder.classifier;
                            // Only the first 100000 characters are searched; a 150000-character
                            // text is cut to positions 0 through 99999.
                            if (text.length() > 100000) {
                                text = text.subSequence(0, 100000);
                            }
                            Bundle select = Bundle.EMPTY;
                            LinkRequest request = new LinkRequest(text);
                            LinkResult links = null;
                            // Any exception from findLinks leaves links null, which is handled the
                            // same as finding no links.
                            try {
                                links = classifier.findLinks(request);
                            } catch (Exception e) {
                            }
                            if (links != null && !links.results.isEmpty()) {
                                ArrayList replyActions = new ArrayList<>(2);
                                ArrayList labels = new ArrayList<>(2);
                                // Links are visited in the order set by SelectorComparator(19), so
                                // that order decides which two links become actions.
                                for (TextSpanLink link : (List<TextSpanLink>) CollectionsHelper.sortedWith(links.results,
                                        new SelectorComparator(19))) {
                                    // Only the first entity of each link counts; links with no
                                    // entities or an empty label are skipped.
                                    if (Collections.unmodifiableList((ArrayList) link.confidence.entities).size() != 0) {
                                        String label = (String) Collections.unmodifiableList((ArrayList) link.confidence.entities)
                                                .get(0);
                                        if (!label.equals("")) {
                                            SimpleKeyMap scores = (KeyMap) link.confidence.scores;
                                            // A label missing from the score map scores 0.0 and is
                                            // therefore rejected.
                                            float confidenceScore = scores.containsKey(label)
                                                    ? ((Float) scores.get(label)).floatValue() : 0.0F;
                                            // The score must be strictly above 0.9: 0.95 passes
                                            // and 0.9 fails. A label already used is skipped, so
                                            // the two kept actions always have different labels.
                                            if (!(confidenceScore <= 0.9) && !labels.contains(label)) {
                                                // replyText is exactly the link span, so length
                                                // equals its length, and a link with start equal to
                                                // end fails the checks below.
                                                CharSequence replyText = text.subSequence(link.start, link.end);
                                                int length = link.end - link.start;
                                                ArgChecks.checkArgument(replyText != null);
                                                ArgChecks.checkArgument(length <= replyText.length());
                                                ArgChecks.checkArgument(length > 0);
                                                Long whenValue = when;
                                                // Lower-case the URL scheme while keeping the text's spans.
                                                try {
                                                    CharSequence urlText = replyText.subSequence(0, length);
                                                    Uri routerUri = Uri.parse(urlText.toString());
                                                    String scheme = routerUri.getScheme();
                                                    String lowerScheme = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;
                                                    if (lowerScheme != null && !scheme.equals(lowerScheme)) {
                                                        String normalized = routerUri.buildUpon().scheme(lowerScheme).build()
                                                                .toString();
                                                        if (normalized.length() == length) {
                                                            SpannableStringBuilder edSpan = new SpannableStringBuilder(replyText);
                                                            SpannableStringBuilder replaced = edSpan.replace(0, length, normalized);
                                                            replyText = new SpannableString(replaced);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                }
                                                Bundle lambdaModel = Bundle.EMPTY;
                                                // Only the first suggested action is used, and a
                                                // result with no actions adds nothing for this link.
                                                RemoteActionCompat action = (RemoteActionCompat) CollectionsHelper.firstOrNull(
                                                        classifier.classify(new ClassifyRequest(length, 17, replyText, whenValue)).actions);
                                                if (action != null) {
                                                    CharSequence title = action.mTitle;
                                                    // An empty title counts as no title, and the action
                                                    // is then dropped.
                                                    if (title.length() == 0) {
                                                        title = null;
                                                    }
                                                    ActionEntry actionEntry;
                                                    if (title == null) {
                                                        actionEntry = null;
                                                    } else {
                                                        Drawable drawable = null;
                                                        // A NullPointerException from loading the icon is
                                                        // caught. A BitmapDrawable without a bitmap is also
                                                        // treated as no icon, but the entry is still built
                                                        // without one.
                                                        try {
                                                            drawable = action.mIcon.loadDrawable(context);
                                                        } catch (NullPointerException e) {
                                                        }
                                                        if (drawable == null || drawable instanceof BitmapDrawable
                                                                && ((BitmapDrawable) drawable).getBitmap() == null) {
                                                            drawable = null;
                                                        }
                                                        PendingIntent intent = action.mActionIntent;
                                                        actionEntry = new ActionEntry(null, title, drawable, intent);
                                                    }
                                                    if (actionEntry != null) {
                                                        replyActions.add(actionEntry);
                                                        labels.add(label);
                                                        // Stops scanning links once two actions are
                                                        // collected.
                                                        if (replyActions.size() >= 2) {
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                actions = replyActions;
                            } else {
                                actions = EmptyLists.INSTANCE;
                            }
                        }
                        // A copy is built only when at least one action exists, and its own flag
                        // is set so later runs skip it as well.
                        if (!actions.isEmpty()) {
                            notificationEntry = new NotificationEntry(entry, null, actions, 10);
                            ((AtomicBoolean) notificationEntry.getViewModel().lazyFlag.getValue()).getAndSet(true);
                        } else {
                            notificationEntry = null;
                        }
                    } else {
                        notificationEntry = null;
                    }
                    if (notificationEntry != null) {
                        suggested.add(notificationEntry);
                    }
                }
                // Holds only the newly built copies and may be empty; skipped entries are not
                // included.
                return suggested;
            }
            default: {
                AppUtils.throwIfFailed(obj);
                // The link pattern is built on the first getValue call in this run, so it is never
                // built when no e-mail entry appears.
                RegexFactory patternFactory = new RegexFactory(11);
                SyncLazy linkPattern = new SyncLazy(patternFactory);
                ArrayList entries = this.entries;
                int size = entries.size();
                int index = 0;
                while (index < size) {
                    Object next = entries.get(index);
                    index++;
                    NotificationEntry entry = (NotificationEntry) next;
                    // Entries of any other category are ignored.
                    if (entry.category == NotificationCategory.EMAIL) {
                        CharSequence text = entry.getViewModel().text;
                        MatchSequence matches = TextPattern.findAll((TextPattern) linkPattern.getValue(), text);
                        MatchIterator iterator = new MatchIterator(matches);
                        while (iterator.hasNext()) {
                            // Each match is parsed as a Uri. It qualifies only when isAppLink
                            // accepts it and its path with "/app-link/" stripped equals "sign-in":
                            // "/app-link/sign-in" matches, "/app-link/sign-in/x" does not, and a
                            // null path never matches.
                            Uri uri = Uri.parse(((PatternMatch) iterator.next()).matcher.group());
                            if (LinkUtils.isAppLink(uri)) {
                                String path = uri.getPath();
                                if (ObjectUtils.areEqual(path != null ? StringUtils.stripPrefix(path, "/app-link/") : null,
                                        "sign-in")) {
                                    // The first qualifying entry in list order is returned, and
                                    // later entries are not examined.
                                    return entry;
                                }
                            }
                        }
                    }
                }
                // Reached when no e-mail entry contains a qualifying link.
                return null;
            }
        }
    }
}
