/*
 * Packs one of four unrelated callbacks into a single ActionHandler, picked by which constructor
 * is used. Each constructor fixes kind and stores its arguments untyped in primary, secondary and
 * extra, and validate casts them back and branches on kind. Kind 0 fills a PlaygroundPage with app
 * option tiles, kind 1 fills a DialogBuilder with an error report, and kind 2 scores an AppEntry
 * against a search query, returning a CompoundSortKey or null. Kind 3 reaches the default branch,
 * which records a worker's stop reason and ends an async trace section. The object passed to
 * validate must have the type the kind expects, or the cast throws.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.work.impl.WorkerStoppedException;

import dralalio.launcher.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class AppOptionsTask implements ActionHandler {
    /**
     * Chooses the branch in validate: 0 app options page, 1 error dialog, 2 search match, 3 (the
     * default branch) worker completion.
     */
    public final int kind;
    /**
     * primary, secondary and extra hold constructor arguments whose meaning depends on kind;
     * validate casts each back to the type its branch expects.
     */
    public final Object primary;
    public final Object secondary;
    public final Object extra;
    /**
     * Per kind: adds the private space tile (0), allows the auto-upload note (1), skips the title
     * checks for plain queries so only the search label is tried (2), and allows ending the trace
     * section (3).
     */
    public final boolean enabled;

    /**
     * Search matcher: query drives the title checks and the script paths, while fallbackQuery
     * supplies the label checks for plain queries; the AppSearch argument is not stored.
     */
    public AppOptionsTask(AppSearch search, ChoreographerHost query, ChoreographerHost fallbackQuery, NameNormalizer normalizer, boolean enabled) {
        this.kind = 2;
        this.primary = query;
        this.secondary = fallbackQuery;
        this.extra = normalizer;
        this.enabled = enabled;
    }

    /**
     * App options builder; folders is iterated as FolderContents entries, one tile per folder.
     */
    public AppOptionsTask(AppEntry appEntry, AppOptionsPresenter presenter, boolean enabled, List folders) {
        this.kind = 0;
        this.primary = appEntry;
        this.secondary = presenter;
        this.enabled = enabled;
        this.extra = folders;
    }

    /**
     * Worker completion handler; with a null traceLabel no trace section is ended.
     */
    public AppOptionsTask(WorkerRun workerRun, boolean enabled, String traceLabel, WorkerJob workerJob) {
        this.kind = 3;
        this.primary = workerRun;
        this.enabled = enabled;
        this.secondary = traceLabel;
        this.extra = workerJob;
    }

    /**
     * Error dialog builder; a null title falls back to a generic string resource.
     */
    public AppOptionsTask(String title, ErrorReporter reporter, Throwable throwable, boolean enabled) {
        this.kind = 1;
        this.primary = title;
        this.secondary = reporter;
        this.extra = throwable;
        this.enabled = enabled;
    }

    @Override
    public final Object validate(final Object obj) {
        // Mismatch allowance for fuzzy matching in kind 2, starting at 1 and lowered or raised by
        // query length.
        int tolerance = 1;
        // Returned by kinds 0, 1 and the default branch in place of a computed value.
        Iggxu3NMIiEWlZaeE unit = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        // In kind 1 a non-null result marks that an auto-upload note was chosen; in kind 2 result
        // holds the match and stays null when nothing matches.
        Integer messageRes = null;
        Object result = null;
        Object extra = this.extra;
        Object secondary = this.secondary;
        boolean enabled = this.enabled;
        Object primary = this.primary;
        switch (this.kind) {
            case 0:
                {
                    AppEntry appEntry = (AppEntry) primary;
                    AppOptionsPresenter presenter = (AppOptionsPresenter) secondary;
                    Iterable folders = (List) extra;
                    PlaygroundPage playgroundPage = (PlaygroundPage) obj;
                    Context context = playgroundPage.context;
                    playgroundPage.setTitle(context.getText(R.string.app_options_add_to_category), null);
                    // The music category tile is always added; each ActionHandler2 carries a
                    // distinct index from 0 to 4 so the presenter can tell which option was
                    // picked.
                    PlaygroundPage.addIndicatorTile(playgroundPage, new Object(), context.getText(R.string.category_music_v2), context.getText(R.string.category_music_description), new RefreshTask(R.drawable.ic_ip_cat_music, null), new ActionHandler2(presenter, appEntry, 0), 464);
                    // Hiding is offered only for FilterItem entries.
                    if (appEntry instanceof FilterItem) {
                        PlaygroundPage.addIndicatorTile(playgroundPage, new Object(), context.getText(R.string.category_blacklist), context.getText(R.string.hide_apps_optimize_app_list), new RefreshTask(R.drawable.ic_ip_act_eye_crossed, null), new ActionHandler2(presenter, appEntry, 1), 464);
                    }
                    // The usage breaker tile needs the feature enabled and a FilterItem that
                    // belongs to the primary user.
                    if (((UsageBreaker) presenter.usageBreaker).isEnabled()) {
                        UsageBreakerPolicy.Companion.getClass();
                        if (appEntry instanceof FilterItem && appEntry.isPrimaryUser) {
                            PlaygroundPage.addIndicatorTile(playgroundPage, new Object(), context.getText(R.string.usage_breaker), context.getString(R.string.app_category_leisure_description), new RefreshTask(R.drawable.ic_ip_act_timer, null), new ActionHandler2(presenter, appEntry, 2), 464);
                        }
                    }
                    if (enabled) {
                        PlaygroundPage.addIndicatorTile(playgroundPage, new Object(), context.getText(R.string.private_space), null, new RefreshTask(R.drawable.ic_ip_act_shield, null), new ActionHandler2(presenter, appEntry, 3), 468);
                    }
                    // Folder tiles are listed unless the entry is an IconJob that reports itself
                    // excluded from folders.
                    if (!(appEntry instanceof IconJob) || !((IconJob) appEntry).isFolderExcluded()) {
                        ItemFilter.resolve(presenter.filterState, appEntry);
                        for (FolderContents folderContents : (Iterable<FolderContents>) folders) {
                            AppEntry folder = folderContents.folder;
                            ArrayList items = folderContents.items;
                            // An empty folder shows a fixed text; otherwise the summary comes from
                            // CategoryLabels.join over the folder's items.
                            CharSequence summary = items.isEmpty() ? context.getText(R.string.pop_up_folder_empty) : CategoryLabels.join(items, 3, null, LabelProperty.LABEL);
                            // Each existing folder gets its own ContactAction carrying both the
                            // folder and the app being filed.
                            PlaygroundPage.addIndicatorTile(playgroundPage, new Object(), folder.title, summary, new RefreshTask(R.drawable.ic_ip_act_folder, null), new ContactAction(folderContents, appEntry, presenter, folder), 464);
                        }
                        PlaygroundPage.addIndicatorTile(playgroundPage, new Object(), context.getText(R.string.pop_up_folder_create), null, new RefreshTask(R.drawable.ic_ip_act_folder_create, null), new ActionHandler2(presenter, appEntry, 4), 468);
                    }
                    // Dismissing the page is handed back to the presenter through a
                    // SelectionHandler.
                    PlaygroundPage.setDismissAction(playgroundPage, new SelectionHandler(0, presenter));
                    return unit;
                }
            case 1:
                {
                    String title = (String) primary;
                    ErrorReporter reporter = (ErrorReporter) secondary;
                    Throwable throwable = (Throwable) extra;
                    DialogBuilder dialogBuilder = (DialogBuilder) obj;
                    if (title != null) {
                        dialogBuilder.setTitle(title);
                    } else {
                        dialogBuilder.setTitle(dialogBuilder.context.getText(R.string.error_something_went_wrong));
                    }
                    Context context = reporter.context;
                    // The formatted stack trace is placed with device, system, time and user id
                    // into the exception_message template.
                    StringBuilder stackTrace = ErrorLogger.formatThrowable(throwable, null, 3);
                    FeatureToggle.Companion.getClass();
                    String device = DeviceInfo.describeDevice();
                    String system = DeviceInfo.describeSystem();
                    long currentTimeMillis = System.currentTimeMillis();
                    Locale locale = Locale.US;
                    // US locale and GMT keep the digits and the literal Z suffix correct whatever
                    // the device's locale and zone.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale);
                    format.setTimeZone(TimeZone.getTimeZone("GMT"));
                    String timestamp = format.format(Long.valueOf(currentTimeMillis));
                    // A missing stored user id is shown as none in the report.
                    String userId = reporter.settings.preferences.getString("dralalio.launcher.key.CRASHLYTICS_USER_ID", null);
                    CharSequence text = context.getString(R.string.exception_message, stackTrace, "1.16.16", device, system, timestamp, userId == null ? "none" : userId);
                    AnalyticsPreferences analyticsPreferences = (AnalyticsPreferences) reporter.analytics;
                    // Enabled auto-upload picks one note and no recorded choice picks another; a
                    // recorded choice to keep it off leaves result null, so no note is added.
                    if (analyticsPreferences.isAutoUploadEnabled()) {
                        messageRes = R.string.error_auto_upload_enabled;
                        result = messageRes;
                    } else if (!analyticsPreferences.hasAutoUploadChoice()) {
                        messageRes = R.string.error_auto_upload_disabled;
                        result = messageRes;
                    }
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    // Prefix the report with a note on automatic upload
                    if (result != null && enabled) {
                        spannableStringBuilder.append(context.getText(messageRes.intValue()));
                        spannableStringBuilder.append("\n\n");
                    }
                    // When the flag is set, the whole report text is turned into a SpannableString
                    // and given a monospace span before it is appended.
                    if (FeatureFlags.monospaceEnabled) {
                        SpannableString valueOf = SpannableString.valueOf(text);
                        text = valueOf;
                        Object emptyRange = CodeRangeSpec.EMPTY;
                        int length = text.length();
                        CodeRange range = new CodeRangeSpec(0, length, 1);
                        Typeface typeface = Typeface.MONOSPACE;
                        valueOf.setSpan(MonospaceSpans.create(), 0, range.last, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    spannableStringBuilder.append(text);
                    DialogBuilder.setMessage(dialogBuilder, spannableStringBuilder, 2);
                    DialogBuilder.setPositiveButton(dialogBuilder, dialogBuilder.context.getText(R.string.button_okay), null, false, false, null, 126);
                    return unit;
                }
            case 2:
                {
                    ChoreographerHost query = (ChoreographerHost) primary;
                    ChoreographerHost fallbackQuery = (ChoreographerHost) secondary;
                    NameNormalizer normalizer = (NameNormalizer) extra;
                    // Yields a CompoundSortKey pairing the entry with a SortValue, or null when
                    // the query is empty or nothing matches.
                    AppEntry appEntry = (AppEntry) obj;
                    String text = (String) query.text;
                    ArrayList codePoints = (ArrayList) query.codePoints;
                    // An empty query skips all matching and returns null.
                    if (text.length() != 0) {
                        // For queries ScriptDetector accepts, only prefix matches count: a title
                        // prefix gives SortValue(0, 0), a search label prefix SortValue(1, 0), and
                        // neither leaves null.
                        if (ScriptDetector.detect(text)) {
                            if (StringMatcher.startsWith(appEntry.title, text, true)) {
                                SortValue sortValue = new SortValue(0, 0);
                                result = new CompoundSortKey(appEntry, sortValue);
                            } else if (StringMatcher.startsWith(appEntry.searchLabel.getText(), text, true)) {
                                SortValue sortValue = new SortValue(1, 0);
                                result = new CompoundSortKey(appEntry, sortValue);
                            }
                        } else {
                            int length = text.length();
                            codePointScan: {
                                // The scan leaves codePointScan for the word-start and tolerance
                                // logic below once every code point has been checked without one
                                // lying in SCRIPT_BLOCKS.
                                if (codePoints == null || !codePoints.isEmpty()) {
                                    int size = codePoints.size();
                                    int index = 0;
                                    int codePoint;
                                    // Queries holding a code point from the listed blocks use fuzzy matching
                                    do {
                                        if (index >= size) {
                                            break codePointScan;
                                        }
                                        Object item = codePoints.get(index);
                                        index++;
                                        codePoint = ((CodePoint) item).value;
                                    } while (!CodePoint.SCRIPT_BLOCKS.contains(Character.UnicodeBlock.of(codePoint)));
                                    // Tolerance on this path: length up to 2 allows 0, 3 to 6
                                    // keeps the default 1, and over 6 allows 2; a 7-character
                                    // query gets 2.
                                    if (length <= 2) {
                                        tolerance = 0;
                                    } else if (length > 6) {
                                        tolerance = 2;
                                    }
                                    // The title is tried first; both title and label are compared
                                    // with the query's own code points here, not fallbackQuery's.
                                    SortValue sortValue = SharedUtils.fuzzyMatch(codePoints, normalizer.normalize(appEntry.title), tolerance);
                                    if (sortValue != null) {
                                        return new CompoundSortKey(appEntry, sortValue);
                                    }
                                    SortValue labelValue = SharedUtils.fuzzyMatch(codePoints, normalizer.normalize(appEntry.searchLabel.getText()), tolerance);
                                    if (labelValue != null) {
                                        result = new CompoundSortKey(appEntry, labelValue);
                                    }
                                    return result;
                                }
                            }
                            // Short queries only match at word starts
                            if (length <= 3) {
                                // Unless enabled, the title's word starts are tried in order and
                                // the first start where the query matches gives SortValue(0,
                                // start), so a match at index 7 gives SortValue(0, 7).
                                nameCheck: {
                                    if (!enabled) {
                                        SearchTextCompanion companion = SearchText.Companion;
                                        String name = appEntry.title;
                                        companion.getClass();
                                        Iterator iterator = ((List) SearchTextCompanion.of(name).wordStarts.getValue()).iterator();
                                        int start;
                                        do {
                                            if (!iterator.hasNext()) {
                                                break nameCheck;
                                            }
                                            start = ((Number) iterator.next()).intValue();
                                        } while (!StringMatcher.matchesAt(start, appEntry.title, text, true));
                                        SortValue sortValue = new SortValue(0, start);
                                        return new CompoundSortKey(appEntry, sortValue);
                                    }
                                }
                                // Falls back to the search label's word starts, checked against
                                // fallbackQuery's text with the matcher flag false; null is
                                // returned when no start matches.
                                Iterator iterator = ((List) appEntry.searchLabel.wordStarts.getValue()).iterator();
                                int start;
                                do {
                                    if (!iterator.hasNext()) {
                                        return result;
                                    }
                                    start = ((Number) iterator.next()).intValue();
                                } while (!StringMatcher.matchesAt(start, appEntry.searchLabel.getText(), (String) fallbackQuery.text, false));
                                SortValue sortValue = new SortValue(0, start);
                                return new CompoundSortKey(appEntry, sortValue);
                            }
                            // Longer queries allow more mismatches
                            if (length <= 5) {
                                // Tolerance for longer plain queries: 4 or 5 characters allow 0, 6
                                // or 7 keep 1, 8 to 10 allow 2, and 11 or more allow 3, so a
                                // 9-character query allows 2.
                                tolerance = 0;
                            } else if (length > 7) {
                                if (length <= 10) {
                                    tolerance = 2;
                                } else {
                                    tolerance = 3;
                                }
                            }
                            // Unless enabled, a fuzzy title match with the query's code points
                            // wins before the label is tried with fallbackQuery's code points.
                            if (!enabled) {
                                SortValue sortValue = SharedUtils.fuzzyMatch(codePoints, normalizer.normalize(appEntry.title), tolerance);
                                if (sortValue != null) {
                                    return new CompoundSortKey(appEntry, sortValue);
                                }
                            }
                            SortValue sortValue = SharedUtils.fuzzyMatch((ArrayList) fallbackQuery.codePoints, normalizer.normalize(appEntry.searchLabel.getText()), tolerance);
                            if (sortValue != null) {
                                result = new CompoundSortKey(appEntry, sortValue);
                            }
                        }
                    }
                    return result;
                }
            default:
                {
                    WorkerRun workerRun = (WorkerRun) primary;
                    String traceLabel = (String) secondary;
                    WorkerJob workerJob = (WorkerJob) extra;
                    // The argument is the throwable a worker finished with; only a
                    // WorkerStoppedException supplies a stop reason.
                    Throwable throwable = (Throwable) obj;
                    // compareAndSet only succeeds while stopReason still holds -256, so the first
                    // recorded reason is kept and later stops do not overwrite it.
                    if (throwable instanceof WorkerStoppedException) {
                        int reason = ((WorkerStoppedException) throwable).getReason();
                        // -256 marks a stop reason that has not been set yet
                        workerRun.stopReason.compareAndSet(-256, reason);
                    }
                    if (enabled && traceLabel != null) {
                        TraceHelper tracer = workerJob.configuration.tracer;
                        // Async trace sections pair begin and end by name and cookie, so the job
                        // id's hash must equal the cookie used when the section began.
                        int cookie = workerJob.id.hashCode();
                        tracer.getClass();
                        // API 29 and above end the section through ModernTrace; the label is
                        // truncated the same way on both paths.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            ModernTrace.endAsyncSection(SharedUtils.truncateTraceLabel(traceLabel), cookie);
                        } else {
                            String label = SharedUtils.truncateTraceLabel(traceLabel);
                            // Older platforms only expose the async trace end through reflection
                            try {
                                // The reflected method is looked up once and cached in SharedUtils
                                // for later calls.
                                if (SharedUtils.asyncTraceEndMethod == null) {
                                    Class[] parameterTypes = {long.class, String.class, int.class};
                                    SharedUtils.asyncTraceEndMethod = Trace.class.getMethod("asyncTraceEnd", parameterTypes);
                                }
                                SharedUtils.asyncTraceEndMethod.invoke(null, SharedUtils.traceTagApp, label, cookie);
                            } catch (Exception exception) {
                                // Any lookup or invocation failure goes to handleTraceException
                                // instead of propagating out of validate.
                                SharedUtils.handleTraceException(exception);
                            }
                        }
                    }
                    return unit;
                }
        }
    }
}
