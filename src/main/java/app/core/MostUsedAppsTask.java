/*
 * Ranks apps by their time-weighted launches over the last 30 days and builds the most-used list.
 * process() snapshots the controller's spans and shortcut apps, wraps each in a RankedApp, and
 * adds points for every launch event read from the database, summing them into totalUsage. It then
 * publishes each rank that differs from the item's last one, keeps the apps that pass isEligible,
 * sorts and maps them, and drops hidden and excluded packages. onResult stores the count and the
 * list, and notifies the launcher only when the drawer's order changed.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Arrays;

public final class MostUsedAppsTask extends AbstractUsageWorker {
    public static final ScoreScale Companion = new ScoreScale();
    public final SharedPreferences prefs;
    public final ItemFilter owner;
    public final DecayModel decayModel;
    public float minScore;
    public float totalUsage;
    public long windowStart;
    public final boolean showMostUsed;

    public MostUsedAppsTask(TaskScope scope, AppSearchController dispatcher, Database db,
                            SharedPreferences prefs, ItemFilter owner) {
        super(true, scope, dispatcher, db, 20);
        this.prefs = prefs;
        this.owner = owner;
        // Read once at construction, so a later change to this preference only affects tasks
        // created afterwards.
        this.showMostUsed = prefs.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", true);
        ValueConverter decay = new ValueConverter(23);
        this.decayModel = new DecayModel(32, decay);
    }

    @Override
    public final Object process(IconPackState sink) {
        AppLog.logger.debug("doInBackground");
        AppSearchController me = (AppSearchController) scope;
        ColorSpan[] filtered;
        synchronized (me) {
            ColorSpan[] raw = me.spans;
            if (raw == null) {
                raw = new ColorSpan[0];
            }
            // The copy is made while holding the controller's monitor, so the loops below work on
            // a fixed snapshot; a null array counts as empty.
            filtered = Arrays.copyOf(raw, raw.length);
        }
        int size = filtered.length;
        RankedApp[] ranked = new RankedApp[size];
        int j = 0;
        for (ColorSpan item : filtered) {
            // Null slots are kept so that ranked[i] stays aligned with the span index that launch
            // events carry.
            ranked[j] = item != null ? new RankedApp(this, item) : null;
            j++;
        }

        ArrayList<ShortcutAction2> apps = ((AppSearchController) scope).getApps();
        ArrayList<RankedApp> entries = new ArrayList<RankedApp>(CollectionUtils.capacityFor(apps, 10));
        for (ShortcutAction2 item : apps) {
            entries.add(new RankedApp(this, item));
        }

        long now = System.currentTimeMillis();
        // look back 30 days
        this.windowStart = now - 2592000000L;

        for (UsageEvent event : db.getUsageEventDao().eventsBetween(this.windowStart, now)) {
            ComponentFolder component = event.component;
            RankedApp target = null;
            int idx = component.index;
            // Kind 0 picks a span by array index and skips indexes past the snapshot; kind 2
            // searches the shortcuts by key index; events of any other kind score nothing.
            switch (component.kind) {
                case 0:
                    if (idx < size) target = ranked[idx];
                    break;
                case 2:
                    for (RankedApp e : entries) {
                        if (((ShortcutAction2) e.item).key.index == idx) {
                            target = e;
                            break;
                        }
                    }
                    break;
            }
            if (target != null) {
                long ts = event.timestamp;
                // launches within 10 minutes of a counted one are ignored
                if (ts >= target.nextUpdate) {
                    DecayModel dm = target.owner.decayModel;
                    double t = (double) (ts - target.owner.windowStart)
                            / (double) 2592000000L;
                    double[] weights = dm.weights;
                    // t is the event's fraction of the window, so with n weights an event 15 days
                    // in lands in bin n/2; a bin below 0 uses weights[0] and a bin at or above cap
                    // uses weights[cap].
                    int bin = (int) (t * weights.length);
                    double pts = (bin < 0) ? weights[0] :
                            (bin >= dm.cap) ? weights[dm.cap] : weights[bin];
                    target.score += (float) pts;
                    target.owner.totalUsage += (float) pts;
                    target.usageCount++;
                    target.nextUpdate = ts + 600000L;
                }
            }
        }

        ArrayList<RankedApp> hot = new ArrayList<RankedApp>();
        // Set only after all points are summed, because isEligible compares against it; with a
        // totalUsage of 200 the bar is 7 points.
        this.minScore = totalUsage * 0.035f;

        for (int i = 0; i < size; i++) {
            if (ranked[i] != null) {
                ActionHandler push = new OpcodeTask(25, ranked[i], sink);
                AppEntry icon = ranked[i].item;
                float s = ranked[i].score;
                // Scores under 1 rank 0; otherwise the rank is score × 128 capped at 0xFFFE, so
                // 2.5 gives 320 and 600 gives 65534.
                int value = s < 1.0f ? 0 : Math.min((int) (s * 128.0), 0xFFFE);
                ranked[i].rank = value;
                // An item with no previous score, or a different one, is published again; an
                // unchanged rank causes no update.
                if (icon.lastScore == null || icon.lastScore != value) {
                    push.invoke(icon);
                }
                if (this.isEligible(ranked[i])) {
                    hot.add(ranked[i]);
                }
            }
        }

        for (RankedApp e : entries) {
            AppEntry icon = e.item;
            float s = e.score;
            int value = s < 1.0f ? 0 : Math.min((int) (s * 128.0), 0xFFFE);
            e.rank = value;
            if (icon.lastScore == null || icon.lastScore != value) {
                ScoreUpdate update = ((ShortcutAction2) icon).toRecord();
                update.score = e.rank;
                sink.publish(update);
            }
            if (this.isEligible(e)) {
                hot.add(e);
            }
        }

        ActionDispatcher6 cmp = new ActionDispatcher6(20);
        SortUtils.sort(hot, new ComparatorAdapter(6, cmp));

        ArrayList<IconFile> results = new ArrayList<IconFile>();
        for (RankedApp e : hot) {
            results.add(sink.mapper.map(e.item));
        }

        results.removeAll(CollectionsHelper.asCollection(((AppListHolder) this.owner).hidden.getPackages()));
        results.removeAll(CollectionsHelper.asCollection(((AppListHolder) this.owner).excluded.getPackages()));

        // Total usage in the same × 128 units as the ranks, returned together with the list.
        int threshold = (int) (totalUsage * 128.0);
        return new RankingResult(threshold, results);
    }

    @Override
    public final void onResult(Object value) {
        RankingResult answer = (RankingResult) value;

        android.content.SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2", answer.highUsageCount);
        editor.apply();

        ((AppListHolder) this.owner).store.save(answer.items, false);
        // The scores it stored order the drawer's list (SmartSortList, type 9): where its order changed, the screens
        // that follow it load it again.
        SmartSortList sorted = (SmartSortList) org.koin.java.KoinJavaComponent.get(SmartSortList.class);
        SortCache shown = sorted.sortCache.get();
        // Skips the notify when the cached order already equals the freshly sorted one.
        if (shown != null && shown.sortedItems.equals(sorted.getSortedItems())) {
            return;
        }
        ((LauncherModel) this.owner).notifyDataChanged(sorted, java.util.Collections.emptyList(), false);
    }

    public final boolean isEligible(RankedApp app) {
        if (!this.showMostUsed) return false;
        // An eligible app needs the preference on, at least a 3.5% share of total usage, three
        // counted launches, to be available, and to be outside the private space.
        return app.score >= minScore && app.usageCount >= 3.0f
                && app.item.isAvailable() && !app.item.isPrivateSpace;
    }
}
