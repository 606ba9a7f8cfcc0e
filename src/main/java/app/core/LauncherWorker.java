/*
 * Runs one of twenty-three small launcher jobs inside a single suspendable body. The integer id is
 * fixed at construction and chooses the job, and the branch casts the stored target to the type
 * that job expects. create builds a fresh worker with the same target and id for a new
 * continuation. invoke calls create and then runs invokeSuspend with the unit value. Each branch
 * first rethrows a failure carried in the previous result, then does its work and returns its
 * value directly. The jobs cover app lookup, file deletion, preference flags, item filtering,
 * fuzzy search, icon loading, font file listing and view updates.
 */
package app.core;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.database.SQLException;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.icon.IconShape$Companion;
import dralalio.launcher.niagarald.NiagaraldStorage;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.util.exception.VeException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

// Coroutine body shared by several launcher tasks; id selects which one runs.
public final class LauncherWorker extends SuspendLambdaBase implements TwoArgFunction {
    /**
     * Chooses the branch in invokeSuspend, create and invoke. Ids 0 to 21 have their own branch,
     * and any other value falls to the default branch, which create always rebuilds with id 22.
     */
    public final int id;
    /**
     * The job's only input, stored untyped and cast inside each branch; a target that does not
     * match its id fails with ClassCastException when create or invokeSuspend first casts it.
     */
    public final Object target;

    public LauncherWorker(Object target, Continuation2 continuation, int id) {
        // Arity 2 matches the two arguments that invoke receives, a scope and a continuation.
        super(2, continuation);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object previousResult) {
        // Wraps the whole switch so that any throwable, checked or unchecked, leaves through
        // sneakyThrow without being wrapped.
        try {
            int i = id;
            // Starts as EmptyItems.INSTANCE, which case 7 returns for an empty query or no
            // single-character matches, and case 17 returns when listing fails.
            List resultList = EmptyItems.INSTANCE;
            // Stays null unless a branch assigns it; cases 0, 10 and 14 return it to signal that
            // nothing was found.
            Object result = null;
            UnitValue unit = UnitValue.INSTANCE;
            // Shared counter starting at zero; it is read by the incremental search path in case 7
            // and the no-backup loop in case 17, and only one branch runs per call.
            int index = 0;
            Object target = this.target;
            switch (i) {
                case 0:
                    {
                        // Every branch begins with this check, so a failed previous result is
                        // rethrown before any work or side effect happens.
                        ResultUtils.throwIfFailed(previousResult);
                        AppSearchController controller = (AppSearchController) target;
                        AppIcon appIcon;
                        try {
                            // Looks up the app row for LauncherComponents.component under the
                            // current user's serial number by passing the package, class and
                            // serial to DbUtil.query.
                            AppDao dao = controller.categoryResolver.resolve();
                            ComponentName component = LauncherComponents.component;
                            String packageName = component.getPackageName();
                            String className = component.getClassName();
                            long serialNumber = ((UserCache) controller.userCache).mySerialNumber;
                            appIcon = (AppIcon) DbUtil.query(dao.database, true, false,
                                    new AppLookupFunction(packageName, className, serialNumber, dao, 1));
                        } catch (SQLException error) {
                            // A database failure is reported and then treated the same as a
                            // missing row, so the job returns null instead of failing.
                            ErrorReporter.report(error);
                            appIcon = null;
                        }
                        // Opens the component of the found icon through the controller, passing
                        // true; when there is no row, null is returned.
                        return appIcon != null ? controller.openAppIcon(appIcon.component, true) : result;
                    }
                case 1:
                    {
                        ResultUtils.throwIfFailed(previousResult);
                        Context context = ((ContextOwner) target).context;
                        return new ContextHolder(context);
                    }
                case 2:
                    {
                        ResultUtils.throwIfFailed(previousResult);
                        File filesDir = ((NiagaraldStorage) target).context.getFilesDir();
                        // Deletes the niagarald_data file in the app files directory. The boolean
                        // from delete is ignored, so a file that cannot be removed still yields
                        // unit.
                        File file = new File(filesDir, "niagarald_data");
                        try {
                            if (file.exists()) {
                                file.delete();
                            }
                            return unit;
                        } catch (SecurityException error) {
                            // Only a SecurityException is converted, into a VeException with code
                            // 5; other errors pass out through sneakyThrow.
                            throw new VeException(5, error);
                        }
                    }
                case 3:
                    {
                        ResultUtils.throwIfFailed(previousResult);
                        PrefsStore prefs = ((PrefsOwner) target).prefs;
                        // Hands BatchSettings a PrefsAction built over the same store, together
                        // with the store's handle.
                        BatchSettings.setFlag(prefs.handle, new PrefsAction(22, prefs));
                        return unit;
                    }
                case 4:
                    {
                        ResultUtils.throwIfFailed(previousResult);
                        ItemRequest request = (ItemRequest) target;
                        ItemDao itemDao = request.itemDao;
                        ItemData item = request.item;
                        // Casts the DAO to ItemDaoImpl to get the item's offset, so this branch
                        // needs that implementation.
                        return ((ItemDaoImpl) itemDao).getOffset(item);
                    }
                case 5:
                    {
                        ResultUtils.throwIfFailed(previousResult);
                        ItemFilterTask task = (ItemFilterTask) target;
                        AppSearchController controller = (AppSearchController) task.source;
                        ArrayList items = controller.getItems();
                        // Sorts the controller's item list in place with ItemComparator(12) before
                        // filtering, so the sort order carries into candidates and into the kept
                        // list.
                        SortUtils.sortList(items, new ItemComparator(12), false);
                        // Candidates are the sorted items filtered against the controller's cached
                        // ids through AppUtils.filterCopy.
                        ArrayList candidates = AppUtils.filterCopy(items, controller.getCachedIds());
                        ArrayList kept = new ArrayList<>();
                        int size = candidates.size();
                        int position = 0;
                        while (position < size) {
                            Object candidate = candidates.get(position);
                            position++;
                            ItemData item = (ItemData) candidate;
                            Boolean matches;
                            try {
                                matches = ItemDao.matches((ItemDao) task.itemDao, item);
                            } catch (SQLException error) {
                                ErrorReporter.report(error);
                                matches = null;
                            }
                            // A candidate is kept only when matches returned false. A true result
                            // drops it, and so does a database error, which leaves matches null.
                            // For results true, false and error, only the second item is kept.
                            if (matches != null ? !matches.booleanValue() : false) {
                                kept.add(candidate);
                            }
                        }
                        return kept;
                    }
                case 6:
                    ResultUtils.throwIfFailed(previousResult);
                    // Returns whatever ContextHelper.getNames derives from the service state.
                    return ContextHelper.getNames((ServiceState) target);
                case 7:
                    {
                        ResultUtils.throwIfFailed(previousResult);
                        SearchRequest request = (SearchRequest) target;
                        TextNormalizer normalizer = (TextNormalizer) request.normalizer;
                        String rawQuery = (String) request.query;
                        // The raw query is normalized first, and a null result becomes the empty
                        // string, so the length tests below always have a string to work on.
                        String query = ((TextNormalizerImpl) normalizer).normalize(rawQuery, false);
                        if (query == null) {
                            query = "";
                        }
                        SearchSource source = (SearchSource) request.source;
                        SearchResult previous = (SearchResult) request.previous;
                        SearchResult searchResult;
                        // Picks one of three strategies by normalized length: an empty query gives
                        // no results, a single character gives an initial-letter filter, and two
                        // or more characters give fuzzy matching.
                        if (query.length() == 0) {
                            // An empty query returns the empty list, and the result is not
                            // refinable.
                            searchResult = new SearchResult(query, resultList, false);
                        } else if (query.length() == 1) {
                            char initial = StringHelpers.singleChar(query);
                            // InitialFilter receives this set together with the character, so it
                            // can track keys across the entries it sees.
                            LinkedHashSet seenKeys = new LinkedHashSet<>();
                            Iterable iterable = (Iterable) source.entries;
                            IterableSequence sequence = new IterableSequence(1, iterable);
                            EntryMapper mapper = new EntryMapper(6);
                            int sequenceMode = SequenceFlags.DEFAULT;
                            // Maps every source entry through EntryMapper(6) and keeps those that
                            // pass InitialFilter for the initial character.
                            ItemSequence filtered = SequenceUtils.filter(new MappedSequence(sequence, mapper),
                                    new InitialFilter(initial, seenKeys));
                            MatchComparator comparator = new MatchComparator(query, 0);
                            ArrayList matches = SequenceUtils.toArrayList(filtered);
                            // Matches are sorted in place with a MatchComparator built from the
                            // query.
                            CollectionUtils.sortWith(matches, comparator);
                            // Copies the sorted matches into a singleton list when there is
                            // exactly one, or into a fresh ArrayList otherwise; with no matches
                            // resultList stays the empty list.
                            Iterator iterator = matches.iterator();
                            if (iterator.hasNext()) {
                                Object first = iterator.next();
                                if (!iterator.hasNext()) {
                                    resultList = Collections.singletonList(first);
                                } else {
                                    ArrayList collected = new ArrayList<>();
                                    collected.add(first);
                                    while (iterator.hasNext()) {
                                        collected.add(iterator.next());
                                    }
                                    resultList = collected;
                                }
                            }
                            // Single-character results are marked not refinable, so the next
                            // longer query always does a full scan.
                            searchResult = new SearchResult(query, resultList, false);
                        } else {
                            int length = query.length();
                            // Defaults to 2 and is lowered only when the previous query was short,
                            // mirroring the tiers used for maxErrors.
                            int previousMaxErrors = 2;
                            int maxErrors;
                            // Error budget by length: up to 3 characters allows 0 errors, 4 to 8
                            // allows 1, and 9 or more allows 2. For example, "calc" (4) gets 1 and
                            // "calculator" (10) gets 2.
                            if (length <= 3) {
                                maxErrors = 0;
                            } else if (query.length() <= 8) {
                                maxErrors = 1;
                            } else {
                                maxErrors = 2;
                            }
                            ArrayList entryPoints = new ArrayList<>();
                            // Query code points are computed once; entryPoints is one list reused
                            // and cleared for every word start tried.
                            ArrayList queryPoints = QueryTokens.codePoints(query);
                            if (previous != null) {
                                List previousResults = previous.results;
                                String previousQuery = previous.query;
                                // A query extending the previous one only needs to search the previous results.
                                if (previous.refinable
                                        && StringMatcher.startsWith(query, previousQuery, false)) {
                                    // Recomputes the budget the previous query had, using the same
                                    // length tiers.
                                    if (previousQuery.length() <= 3) {
                                        previousMaxErrors = 0;
                                    } else if (previousQuery.length() <= 8) {
                                        previousMaxErrors = 1;
                                    }
                                    // Previous results are reused only when the new budget is not
                                    // larger. For example, "calcu" to "calcul" keeps a budget of 1
                                    // and narrows the old results, while "calcula" to "calculato"
                                    // raises it from 1 to 2 and falls through to the full scan.
                                    if (maxErrors <= previousMaxErrors) {
                                        int size = previousResults.size();
                                        ArrayList scored = new ArrayList<>(size);
                                        for (SearchEntry entry : (List<SearchEntry>) previousResults) {
                                            // Tries each word start of the label in order; the
                                            // first start that gives a match scores the entry, and
                                            // break stops the other starts, so each previous entry
                                            // is scored at most once.
                                            for (Number number : (List<Number>) entry.label.wordStarts.getValue()) {
                                                int start = number.intValue();
                                                String text = entry.label.text();
                                                entryPoints.clear();
                                                int codePoint;
                                                // Builds the label's code points, stepping by
                                                // charCount so a surrogate pair counts as one point.
                                                for (int offset = 0; offset < text.length(); offset += Character.charCount(codePoint)) {
                                                    codePoint = Character.codePointAt(text, offset);
                                                    entryPoints.add(new CodePoint(codePoint));
                                                }
                                                // Matches the query against the label beginning at
                                                // this word start, within the error budget; null
                                                // means no match.
                                                FuzzyMatch match = FuzzyMatcher.match(queryPoints, entryPoints, start, maxErrors);
                                                if (match != null) {
                                                    scored.add(new ScoredEntry(entry, match, query));
                                                    break;
                                                }
                                            }
                                        }
                                        // Orders the scored entries by ScoredEntry's natural
                                        // order, then strips the scores so that only the entries
                                        // are returned, best first.
                                        CollectionUtils.sort(scored);
                                        // The result of sizeOrDefault is used only as the initial
                                        // capacity of the list.
                                        int capacity = CollectionUtils.sizeOrDefault(scored, 10);
                                        ArrayList entries = new ArrayList<>(capacity);
                                        int scoredSize = scored.size();
                                        while (index < scoredSize) {
                                            Object scoredItem = scored.get(index);
                                            index++;
                                            entries.add(((ScoredEntry) scoredItem).entry);
                                        }
                                        // Returns early as refinable, so a further extension of
                                        // this query can narrow these results again.
                                        return new SearchResult(query, entries, true);
                                    }
                                }
                            }
                            // In the full scan, entries are de-duplicated by key, so when two
                            // entries share a key only the first matching one in source order is
                            // kept.
                            Set seenKeys = new LinkedHashSet<>();
                            Iterable iterable = (Iterable) source.entries;
                            IterableSequence sequence = new IterableSequence(1, iterable);
                            EntryMapper mapper = new EntryMapper(6);
                            int sequenceMode = SequenceFlags.DEFAULT;
                            // Materializes all mapped entries into a list before scoring.
                            List allEntries = SequenceUtils.toList(new MappedSequence(sequence, mapper));
                            int size = allEntries.size();
                            ArrayList scored = new ArrayList<>(size);
                            for (SearchEntry entry : (List<SearchEntry>) allEntries) {
                                SearchText label = entry.label;
                                String key = entry.key;
                                for (Number number : (List<Number>) label.wordStarts.getValue()) {
                                    int start = number.intValue();
                                    String text = entry.label.text();
                                    entryPoints.clear();
                                    int codePoint;
                                    for (int offset = 0; offset < text.length(); offset += Character.charCount(codePoint)) {
                                        codePoint = Character.codePointAt(text, offset);
                                        entryPoints.add(new CodePoint(codePoint));
                                    }
                                    FuzzyMatch match = FuzzyMatcher.match(queryPoints, entryPoints, start, maxErrors);
                                    // An entry whose key was already taken matches but is not
                                    // added; it keeps trying its remaining word starts, and each
                                    // of those fails the same key check.
                                    if (match != null && !seenKeys.contains(key)) {
                                        seenKeys.add(key);
                                        scored.add(new ScoredEntry(entry, match, query));
                                        break;
                                    }
                                }
                            }
                            // Same ranking as the incremental path: sort by score, keep only
                            // entries.
                            CollectionUtils.sort(scored);
                            int capacity = CollectionUtils.sizeOrDefault(scored, 10);
                            ArrayList entries = new ArrayList<>(capacity);
                            int scoredSize = scored.size();
                            int position = 0;
                            while (position < scoredSize) {
                                Object scoredItem = scored.get(position);
                                position++;
                                entries.add(((ScoredEntry) scoredItem).entry);
                            }
                            // Full-scan results are refinable, which lets the next keystroke reuse
                            // them.
                            searchResult = new SearchResult(query, entries, true);
                        }
                        return searchResult;
                    }
                case 8:
                    ResultUtils.throwIfFailed(previousResult);
                    ((RefreshOwner) target).refresher.refresh();
                    return unit;
                case 9:
                    {
                        ResultUtils.throwIfFailed(previousResult);
                        ShortcutLaunchItem request = (ShortcutLaunchItem) target;
                        // Resolves the shortcut through the host, using the action's category and
                        // the shortcut's package name.
                        return request.host.resolveShortcut(request.action.category,
                                request.shortcut.packageName);
                    }
                case 10:
                    {
                        ResultUtils.throwIfFailed(previousResult);
                        ActionController controller = (ActionController) target;
                        SesameAccess sesame = controller.sesame;
                        String query = controller.searchQuery.text;
                        SearchResults results;
                        // When the Sesame bridge is unavailable, no search runs and the job
                        // returns null.
                        if (!((SesameBridge) sesame).isAvailable()) {
                            results = null;
                        } else {
                            // Searches the Sesame frontend with the current query text and fixed
                            // further arguments.
                            results = SesameFrontend.search(query, 0, 0, true, null, 0);
                        }
                        if (results != null) {
                            Iterator<SesameShortcut> iterator = results.quickSearchResults.iterator();
                            SesameShortcut shortcut;
                            // Walks the quick search results until one has the same component name
                            // as the controller's entry shortcut. If none match, it returns null;
                            // otherwise only the first match is turned into an action.
                            do {
                                if (!iterator.hasNext()) {
                                    return result;
                                }
                                shortcut = iterator.next();
                            } while (!Equality.areEqual(controller.entry.shortcut.componentName,
                                    shortcut.componentName));
                            result = ((SesameBridge) sesame).toAction(shortcut);
                        }
                        return result;
                    }
                case 11:
                    ResultUtils.throwIfFailed(previousResult);
                    return ((Loader) ((LoaderTask) target).host.loader).load();
                case 12:
                    {
                        ResultUtils.throwIfFailed(previousResult);
                        IconRequest request = (IconRequest) target;
                        IconSource icon = request.iconProvider.currentIcon();
                        // Only a PackIcon is rebuilt, from a freshly resolved pack with the
                        // request's themed context, the theme's icon size and the default
                        // IconShape; any other icon source is returned unchanged.
                        if (icon instanceof PackIcon) {
                            String packName = ((PackIcon) icon).packName;
                            ContextThemeWrapper wrapper = request.themedContext;
                            int size = request.theme.iconStyle.size;
                            IconShapeBase shape = IconShape$Companion.getDefault();
                            IconPack iconPack = IconPackResolver.resolve(packName);
                            icon = new PackIcon(iconPack, packName, wrapper, size, shape);
                        }
                        return icon;
                    }
                case 13:
                    ResultUtils.throwIfFailed(previousResult);
                    ((ListenerHolder) target).listener.update(null);
                    return unit;
                case 14:
                    {
                        ResultUtils.throwIfFailed(previousResult);
                        IconLoadRequest request = (IconLoadRequest) target;
                        ThemeSettings themeSettings = request.themeSettings;
                        Context context = request.context;
                        IconPackRef packRef = request.packRef;
                        // There are four outcomes. With no pack reference and a system icon
                        // setting, a SystemIconLoader is created. An AdaptivePackRef gives a
                        // themed pack. A PackNameRef gives a PackIcon. No pack reference with any
                        // other setting leaves null.
                        if (packRef == null && request.iconSetting instanceof SystemIconSetting) {
                            result = new SystemIconLoader(context);
                        } else if (packRef != null) {
                            if (packRef instanceof AdaptivePackRef) {
                                // The themed pack is built from the application context, with the
                                // request's forceShape flag and the theme's icon shape.
                                Context applicationContext = context.getApplicationContext();
                                String packageName = ((AdaptivePackRef) packRef).packageName;
                                boolean forceShape = request.forceShape;
                                IconShapeBase shape = themeSettings.iconShape;
                                result = ThemedIconPackCompanion.create(applicationContext, packageName, forceShape, shape);
                            } else if (packRef instanceof PackNameRef) {
                                String packName = ((PackNameRef) packRef).packName;
                                int iconSize = request.iconSize;
                                IconShapeBase shape = themeSettings.iconShape;
                                IconPack iconPack = IconPackResolver.resolve(packName);
                                // Unlike the adaptive case, this one uses the request's own
                                // context and explicit iconSize.
                                result = new PackIcon(iconPack, packName, context, iconSize, shape);
                            } else {
                                // Any other pack reference subtype ends in Unreachable.fail.
                                Unreachable.fail();
                            }
                        }
                        return result;
                    }
                case 15:
                    {
                        ResultUtils.throwIfFailed(previousResult);
                        // The stored top-padding value is wrapped in a configuration object, with
                        // 1.0 used when the key is unset.
                        float padding = ((LayoutPrefs) target).preferences
                                .getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 1.0F);
                        return new ThemeTopPaddingConfiguration(padding);
                    }
                case 16:
                    ResultUtils.throwIfFailed(previousResult);
                    // Encodes the string's UTF-8 bytes with ByteUtils.encode.
                    return ByteUtils.encode(((String) target).getBytes(CharsetUtil.UTF_8));
                case 17:
                    ResultUtils.throwIfFailed(previousResult);
                    try {
                        FontImporter importer = (FontImporter) target;
                        GrowableList files = ListBuilders.newBuilder();
                        SearchIndex fontsDir = importer.fontsDir;
                        // listFiles returns null when the path is not a directory or cannot be
                        // read, so that case adds nothing; only regular files are collected, not
                        // subdirectories.
                        File[] fontFiles = fontsDir.getDirectory().listFiles();
                        if (fontFiles != null) {
                            for (File file : fontFiles) {
                                if (file.isFile()) {
                                    files.add(file);
                                }
                            }
                        }
                        LazyValue noBackupRoot = importer.noBackupRoot;
                        File root = ((SearchIndex) noBackupRoot.getValue()).getDirectory();
                        // The no-backup directory lives under the lazily resolved root and is
                        // ensured before listing, and its files come after the fonts directory
                        // files in the result.
                        File noBackupDir = new File(root, "no-backup");
                        SearchIndex.ensureDirectory(noBackupDir);
                        File[] noBackupFiles = noBackupDir.listFiles();
                        if (noBackupFiles != null) {
                            int length = noBackupFiles.length;
                            for (; index < length; index++) {
                                File file = noBackupFiles[index];
                                if (file.isFile()) {
                                    files.add(file);
                                }
                            }
                        }
                        resultList = ListBuilders.build(files);
                    } catch (SecurityException ignored) {
                        // fall back to the empty list
                    }
                    return resultList;
                case 18:
                    {
                        ResultUtils.throwIfFailed(previousResult);
                        PendingTaskHolder holder = (PendingTaskHolder) target;
                        PendingTask pendingTask = holder.pendingTask;
                        if (pendingTask != null) {
                            // Disposes any pending task, then clears the field even when it was
                            // already null, so running this again calls no dispose.
                            pendingTask.dispose();
                        }
                        holder.pendingTask = null;
                        return unit;
                    }
                case 19:
                    ResultUtils.throwIfFailed(previousResult);
                    ((ImageView) ((PreviewHolder) target).imageView).setVisibility(View.VISIBLE);
                    return unit;
                case 20:
                    ResultUtils.throwIfFailed(previousResult);
                    ((ImageView) ((ThumbnailHolder) target).imageView).setVisibility(View.VISIBLE);
                    return unit;
                case 21:
                    {
                        ResultUtils.throwIfFailed(previousResult);
                        int color = WallpaperUtils.wallpaperColor((WallpaperManager) target);
                        // Boxes the wallpaper color as an Integer result.
                        return new Integer(color);
                    }
                default:
                    ResultUtils.throwIfFailed(previousResult);
                    // Any id without its own case runs the holder's action and returns that
                    // action's result.
                    return ((ActionHolder) target).action.run();
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw is never reached; it exists to satisfy
            // Java's rule that the method must return or throw.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object value) {
        int i = id;
        Object target = this.target;
        switch (i) {
            case 0:
                return new LauncherWorker((AppSearchController) target, continuation, 0);
            case 1:
                return new LauncherWorker((ContextOwner) target, continuation, 1);
            case 2:
                return new LauncherWorker((NiagaraldStorage) target, continuation, 2);
            case 3:
                return new LauncherWorker((PrefsOwner) target, continuation, 3);
            case 4:
                return new LauncherWorker((ItemRequest) target, continuation, 4);
            case 5:
                return new LauncherWorker((ItemFilterTask) target, continuation, 5);
            case 6:
                return new LauncherWorker((ServiceState) target, continuation, 6);
            case 7:
                return new LauncherWorker((SearchRequest) target, continuation, 7);
            case 8:
                return new LauncherWorker((RefreshOwner) target, continuation, 8);
            case 9:
                return new LauncherWorker((ShortcutLaunchItem) target, continuation, 9);
            case 10:
                return new LauncherWorker((ActionController) target, continuation, 10);
            case 11:
                return new LauncherWorker((LoaderTask) target, continuation, 11);
            case 12:
                return new LauncherWorker((IconRequest) target, continuation, 12);
            case 13:
                return new LauncherWorker((ListenerHolder) target, continuation, 13);
            case 14:
                return new LauncherWorker((IconLoadRequest) target, continuation, 14);
            case 15:
                return new LauncherWorker((LayoutPrefs) target, continuation, 15);
            case 16:
                return new LauncherWorker((String) target, continuation, 16);
            case 17:
                return new LauncherWorker((FontImporter) target, continuation, 17);
            case 18:
                return new LauncherWorker((PendingTaskHolder) target, continuation, 18);
            case 19:
                return new LauncherWorker((PreviewHolder) target, continuation, 19);
            case 20:
                return new LauncherWorker((ThumbnailHolder) target, continuation, 20);
            case 21:
                return new LauncherWorker((WallpaperManager) target, continuation, 21);
            default:
                return new LauncherWorker((ActionHolder) target, continuation, 22);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (id) {
            case 2:
                ((LauncherWorker) create((Continuation2) continuation, (LaunchScope) scope)).invokeSuspend(unit);
                return unit;
            case 3:
                ((LauncherWorker) create((Continuation2) continuation, (LaunchScope) scope)).invokeSuspend(unit);
                return unit;
            case 8:
                ((LauncherWorker) create((Continuation2) continuation, (LaunchScope) scope)).invokeSuspend(unit);
                return unit;
            case 13:
                ((LauncherWorker) create((Continuation2) continuation, (ValueCollector) scope)).invokeSuspend(unit);
                return unit;
            case 18:
                ((LauncherWorker) create((Continuation2) continuation, (LaunchScope) scope)).invokeSuspend(unit);
                return unit;
            case 19:
                ((LauncherWorker) create((Continuation2) continuation, (LaunchScope) scope)).invokeSuspend(unit);
                return unit;
            case 20:
                ((LauncherWorker) create((Continuation2) continuation, (LaunchScope) scope)).invokeSuspend(unit);
                return unit;
            default:
                return ((LauncherWorker) create((Continuation2) continuation, (LaunchScope) scope)).invokeSuspend(unit);
        }
    }

    /**
     * Java erases the generic cast, so a checked throwable passes through unchanged and unwrapped,
     * and the RuntimeException return type lets callers write it as a throw expression.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
