/*
 * Runs one of 29 short coroutine bodies chosen by label: icon and widget preview rendering,
 * work-profile and database lookups, a wallpaper hash lookup, notification list diffing, reading a
 * user data file, contact search and contact icons, settings export and theme setting writes. A
 * caller builds an instance with a label and captured values, then calls invoke(argument,
 * completion). invoke calls create, which builds a fresh instance carrying the same label and
 * values plus, for some labels, the argument, and then runs invokeSuspend on it once with
 * UnitValue.INSTANCE. Each body returns directly without suspending. The label fixes which casts
 * create, invoke and invokeSuspend apply to receiver and resultValue, so the three switches must
 * stay in step.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.shortcut.AddItemActivity;
import dralalio.launcher.util.exception.DecException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

// Suspend lambda shared by several call sites; label selects which body runs.
public final class IconLoadBlock extends SuspendLambdaBase implements ContinuationInterface {
    /**
     * Selects the body in all three switches. Values 0 to 27 have their own cases, and any other
     * value falls to the default theme-color body, which create rebuilds with label 28.
     */
    public final int label;
    /**
     * Not final, because create assigns it after construction for labels 0, 5, 19, 20, 22, 26, 27
     * and the default. For the other labels it holds the object captured by the four-argument
     * constructor.
     */
    public Object receiver;
    /**
     * The second captured value. For the labels that assign receiver later, this holds the
     * captured owner object (for example the StartupController for label 0), and receiver holds
     * invoke's argument.
     */
    public final Object resultValue;

    /**
     * Used by create for the labels whose receiver comes from invoke's first argument. Until
     * create assigns it, receiver stays null.
     */
    public IconLoadBlock(Object resultValue, Continuation2 completion, int label) {
        super(2, completion);
        this.label = label;
        this.resultValue = resultValue;
    }

    /**
     * Used when both values are captured up front. create passes its own receiver through, so the
     * new block works on the same object.
     */
    public IconLoadBlock(Object receiver, Object resultValue, Continuation2 completion, int label) {
        super(2, completion);
        this.label = label;
        this.receiver = receiver;
        this.resultValue = resultValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Any throwable, checked or not, is caught below and rethrown unchanged through
        // sneakyThrow, so callers see the original exception type.
        try {
            // Every body starts with AppUtils.throwIfFailed(result), so a failed incoming
            // result is thrown before any side effect happens.
            switch (label) {
                case 0: {
                    // Label 0: receiver is the scope from invoke. It is stored as the controller's
                    // pending transaction before the screen is committed.
                    CallArgs scope = (CallArgs) receiver;
                    AppUtils.throwIfFailed(result);
                    StartupController controller = (StartupController) resultValue;
                    controller.pendingTransaction = scope;
                    SearchScreen screen = controller.host;
                    SettingsProvider state = screen.settings;
                    screen.commitScreen();
                    ((ActivityResultDispatcher) controller.dispatcher).resultBuffer.observers.unregister(controller.lifecycleObserver);
                    controller.showFirstFragment();
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    AppUtils.throwIfFailed(result);
                    AddItemActivity addItemActivity = (AddItemActivity) receiver;
                    int launchFlags = AddItemActivity.launchFlags;
                    FontQuery value = (FontQuery) addItemActivity.userSource.getValue();
                    PinnedShortcutInfo shortcutInfo = (PinnedShortcutInfo) resultValue;
                    long serial = shortcutInfo.getUserSerial();
                    // The shortcut's user serial is mapped to a UserHandle through the user
                    // source, and that handle is passed to createIcon along with the drawable.
                    UserHandle handle = ((UserCache) value).getUserHandleForSerial(serial);
                    // Density 0 is requested. When no drawable comes back, the body returns null
                    // and no icon is built.
                    Drawable drawable = shortcutInfo.getIcon(0);
                    if (drawable != null) {
                        return IconFactory.createIcon(((IconSizeProvider) ((LauncherModel) addItemActivity.iconModel.getValue())).getIconSize(), drawable, handle, false, 12);
                    }
                    return null;
                }
                case 2: {
                    AppWidgetProviderInfo info = (AppWidgetProviderInfo) resultValue;
                    AppUtils.throwIfFailed(result);
                    AddItemActivity addItemActivity = (AddItemActivity) receiver;
                    LauncherApps.PinItemRequest pinItemRequest = addItemActivity.pinItemRequest;
                    // Label 2 prefers rendered RemoteViews, then the provider's preview image,
                    // then its icon, loading both fallbacks at density 0.
                    RemoteViews views = AddItemActivity.createPreviewViews(addItemActivity, pinItemRequest == null ? null : pinItemRequest);
                    Object resultLocal = null;
                    if (views == null) {
                        resultLocal = info.loadPreviewImage(addItemActivity, 0);
                        if (resultLocal == null) {
                            resultLocal = info.loadIcon(addItemActivity, 0);
                        }
                    } else {
                        int minWidth = info.minWidth;
                        int minHeight = info.minHeight;
                        Bitmap bitmap;
                        View view;
                        int measuredWidth = 0;
                        int measuredHeight = 0;
                        // Any exception while applying, measuring or laying out the views sets
                        // view to null. The body then falls back to the static images instead of
                        // failing.
                        try {
                            view = views.apply(addItemActivity, new FrameLayout(addItemActivity));
                            // The view is forced to the provider's minimum size. A 0 minimum gives a 0 measured size and
                            // then no bitmap.
                            view.measure(View.MeasureSpec.makeMeasureSpec(minWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(minHeight, View.MeasureSpec.EXACTLY));
                            measuredWidth = view.getMeasuredWidth();
                            measuredHeight = view.getMeasuredHeight();
                            // Layout uses the measured size, so the bitmap below matches exactly
                            // what was measured.
                            view.layout(0, 0, measuredWidth, measuredHeight);
                        } catch (Exception e) {
                            view = null;
                        }
                        if (view == null || measuredWidth <= 0 || measuredHeight <= 0) {
                            bitmap = null;
                        } else {
                            // Drawing happens outside the try so its failures propagate
                            bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            float f = 1.0f;
                            canvas.scale(f, f);
                            view.draw(canvas);
                            // The canvas drops its reference to the bitmap before the bitmap is
                            // wrapped in an IconBitmap.
                            canvas.setBitmap(null);
                        }
                        if (bitmap != null) {
                            resultLocal = new IconBitmap(bitmap);
                        }
                        // resultLocal is still null here only when rendering produced no bitmap.
                        if (resultLocal == null) {
                            resultLocal = info.loadPreviewImage(addItemActivity, 0);
                            if (resultLocal == null) {
                                resultLocal = info.loadIcon(addItemActivity, 0);
                            }
                        }
                    }
                    // The label is loaded on every path. The result pairs whatever image was
                    // found, which is null if both fallbacks return null, with that label.
                    String label2 = info.loadLabel(addItemActivity.getPackageManager());
                    return new FlagEntry(resultLocal, label2);
                }
                case 3: {
                    AppUtils.throwIfFailed(result);
                    AppInfoLoader loader = (AppInfoLoader) receiver;
                    // Label 3: with no work profile the answer is false and no query runs.
                    // Otherwise the app's package is looked up under the work profile handle, and
                    // true means at least one activity was found there.
                    UserHandle handle = ((UserCache) loader.userCache).getWorkProfile();
                    if (handle == null) {
                        return Boolean.FALSE;
                    }
                    PackageKey key = new PackageKey(((AppEntry) resultValue).info.packageName, handle);
                    return Boolean.valueOf(!((ActivityDatabase) loader.activityDatabase).queryActivities(key, true).isEmpty());
                }
                case 4: {
                    AppUtils.throwIfFailed(result);
                    // Label 4 hands the captured job to the loader's item filter and returns
                    // whatever runJob returns.
                    ItemFilter filter = ((AppInfoLoader) receiver).itemFilter;
                    IconJob job = (IconJob) resultValue;
                    return ((AppListHolder) filter).runJob(job);
                }
                case 5: {
                    LaunchScope scope = (LaunchScope) receiver;
                    AppUtils.throwIfFailed(result);
                    // Label 5 resolves the screen and the item adapter from the root dependency
                    // scope on each run rather than capturing them.
                    SearchScreen screen = (SearchScreen) ((DependencyResolver) CoroutineLauncher.getContainer().registry.rootScope).resolve(ClassLookup.classOf(SearchScreen.class), null, null);
                    ScreenType current = screen.getCurrentScreen();
                    ScreenType home = ScreenType.HOME;
                    // Commits only when the current screen is not already the home screen.
                    if (current != home) {
                        screen.commitScreen();
                    }
                    ItemAdapter labelItem = (ItemAdapter) ((DependencyResolver) CoroutineLauncher.getContainer().registry.rootScope).resolve(ClassLookup.classOf(ItemAdapter.class), null, null);
                    // isHidden must be cleared before the visibility value below is computed,
                    // because it feeds that expression.
                    labelItem.isHidden = false;
                    Observer resources = labelItem.observer;
                    boolean onHome = labelItem.screen.getCurrentScreen() == home;
                    // With isHidden just set to false, the pushed value reduces to !(isActive() &&
                    // onHome). For example, an active adapter on the home screen gets false, and
                    // any other combination gets true.
                    resources.update(null, Boolean.valueOf(((labelItem.isActive() && onHome) || labelItem.isHidden) ? false : true));
                    // The launch scope from invoke is wrapped in a ScopeTask and queued on the
                    // adapter's task queue.
                    ScopeTask task = new ScopeTask(scope, 0);
                    labelItem.taskQueue.submit(new TaskWrapper(task));
                    return UnitValue.INSTANCE;
                }
                case 6: {
                    AppUtils.throwIfFailed(result);
                    // Label 6 applies the edit request to the editor's target with a new
                    // EditCallback. Any result is discarded and Unit is returned.
                    ItemActions.apply(((ItemEditor) receiver).target, (EditRequest) resultValue, new EditCallback(2));
                    return UnitValue.INSTANCE;
                }
                case 7:
                    AppUtils.throwIfFailed(result);
                    // Label 7 wraps the captured drawable at the preview model's icon size, with
                    // no user handle.
                    return IconFactory.createIcon(((IconSizeProvider) ((IconPreviewModel) receiver).iconConfig).getIconSize(), (Drawable) resultValue, null, false, 14);
                case 8: {
                    AppUtils.throwIfFailed(result);
                    IconSource source = ((IconSourceHolder) ((IconPreviewModel) receiver).sourceHolder).getSource();
                    // Label 8 prefers the holder's current source when it is a CustomIconSource.
                    // Any other source type, or null, falls back to the captured one.
                    CustomIconSource customSource = source instanceof CustomIconSource ? (CustomIconSource) source : null;
                    return customSource == null ? (CustomIconSource) resultValue : customSource;
                }
                case 9: {
                    AppUtils.throwIfFailed(result);
                    DatabaseHolder dao = ((CustomIconLookup) receiver).dao;
                    String s = (String) resultValue;
                    // Label 9 runs a DatabaseTask built from the string and 1 on the DAO database.
                    // It reports true only when the returned number is exactly 1, so 0 or 2 both
                    // give false.
                    return Boolean.valueOf(((Number) DatabaseQuery.run(dao.db, true, false, new DatabaseTask(s, 1))).intValue() == 1);
                }
                case 10: {
                    AppUtils.throwIfFailed(result);
                    // Label 10: with no current wallpaper state the lookup returns null before any
                    // hashing.
                    WallpaperState state = SingletonLookup.get(((dralalio.launcher.theming.wallpaper.management.WallpaperSource) receiver).owner).store.current.getValue();
                    if (state == null) {
                        return null;
                    }
                    String s = (String) resultValue;
                    WallpaperCache cache = state.cache;
                    // The string is encoded with CharsetHolder.DEFAULT, so the resulting hash
                    // depends on that charset.
                    byte[] bytes = s.getBytes(CharsetHolder.DEFAULT);
                    // SHA-256 yields 32 bytes, so the hex key built below has 64 characters.
                    MessageDigest instance = MessageDigest.getInstance("SHA-256");
                    instance.update(bytes, 0, bytes.length);
                    byte[] bs = instance.digest();
                    // Hex-encode the digest
                    char[] cs = new char[bs.length * 2];
                    int length = bs.length;
                    int i = 0;
                    int pos = 0;
                    // Each byte fills two slots, high nibble first. For example, byte 0xA3 is -93
                    // as a Java byte: (-93 >> 4) & 15 = 10 goes into cs[pos], and -93 & 15 = 3
                    // goes into cs[pos + 1]. The mask removes the sign bits that the shift copies
                    // in.
                    while (i < length) {
                        byte current = bs[i];
                        int next = pos + 1;
                        char[] digits = HexChars.DIGITS;
                        cs[pos] = digits[(current >> 4) & 15];
                        pos += 2;
                        cs[next] = digits[current & 15];
                        i++;
                    }
                    // A wallpaper result is returned only when the cache holds an entry for this
                    // hex hash; otherwise the result is null.
                    CachedWallpaper cached = cache.findByHash(new String(cs));
                    if (cached != null) {
                        return new WallpaperResult(cached);
                    }
                    return null;
                }
                case 11: {
                    AppUtils.throwIfFailed(result);
                    DatabaseHolder repository = ((Database) ((IconCleanupTask) receiver).database).databaseHolder();
                    String s = (String) resultValue;
                    // Label 11 runs a DatabaseTask built from the string and 2, with the two flags
                    // reversed from label 9. The query's return value is ignored.
                    DatabaseQuery.run(repository.db, false, true, new DatabaseTask(s, 2));
                    return UnitValue.INSTANCE;
                }
                case 12: {
                    AppUtils.throwIfFailed(result);
                    // Label 12 returns null when the current snapshot entries match the given list
                    // element by element. Otherwise it returns the current list paired with a
                    // fresh EntrySnapshot for each entry.
                    List list = ((BatchController) receiver).state.getSnapshot().entries;
                    List otherList = (List) resultValue;
                    boolean unchanged = true;
                    // Lists of different sizes skip the comparison and always count as changed.
                    if (list.size() == otherList.size()) {
                        int i = 0;
                        Iterator iterator = list.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Object entry = iterator.next();
                            int next = i + 1;
                            // Guards against the index wrapping negative through int overflow.
                            if (i < 0) {
                                CursorUtils.throwIndexOverflow();
                                throw null;
                            }
                            Object otherEntry = otherList.get(i);
                            // Entries are compared with isSameContent, not equals, and the first
                            // mismatch stops the loop.
                            if (!((NotificationEntry) entry).isSameContent((NotificationEntry) otherEntry)) {
                                unchanged = false;
                                break;
                            }
                            i = next;
                        }
                        // Two empty lists also count as unchanged, because the loop exits at once
                        // with unchanged still true.
                        if (unchanged) {
                            return null;
                        }
                    }
                    ArrayList snapshots = new ArrayList(CollectionsUtil.sizeOrDefault(list, 10));
                    for (NotificationEntry item : (List<NotificationEntry>) list) {
                        snapshots.add(new EntrySnapshot(item));
                    }
                    return new FlagEntry(list, snapshots);
                }
                case 13: {
                    AppUtils.throwIfFailed(result);
                    Context context = (Context) receiver;
                    // Label 13 reads the user data file from the app's files directory and parses
                    // it with keys derived from the request's identity.
                    File file = new File(context.getFilesDir(), "niagarald_data");
                    // Keys are derived before the file checks, so derivation runs even when the
                    // file is missing.
                    PurchaseKeys keys = DurationMath.deriveKeys(context, ((UserDataRequest) resultValue).identity);
                    Failure2.Companion.getClass();
                    Object userData;
                    // The labeled block lets each outcome exit early with userData set, so exactly
                    // one value reaches the UserDataResult.
                    readUserData:
                    {
                        try {
                            // A missing file is not an error here: userData becomes null and the
                            // result wraps null.
                            if (!file.exists()) {
                                userData = null;
                                break readUserData;
                            }
                            // An unreadable file, a SecurityException from the checks, an
                            // IOException while reading and a DecException while parsing each
                            // become a ReadFailure instead of propagating.
                            if (!file.canRead()) {
                                userData = new ReadFailure(new FileNotFoundException("Cannot read Niagarald user data"));
                                break readUserData;
                            }
                        } catch (SecurityException ex) {
                            userData = new ReadFailure(ex);
                            break readUserData;
                        }
                        String s;
                        try {
                            s = FileUtils.readText(file);
                        } catch (IOException ex) {
                            // The IOException is wrapped with a message, and the original is kept
                            // as its cause.
                            userData = new ReadFailure(new IOException("Failed to read Niagarald user data", ex));
                            break readUserData;
                        }
                        try {
                            userData = JwtSessionParser.parseSession(s, keys);
                        } catch (DecException ex) {
                            userData = new ReadFailure(ex);
                        }
                    }
                    return new UserDataResult(userData);
                }
                case 14: {
                    AppUtils.throwIfFailed(result);
                    ContactSearch contactSearch = (ContactSearch) receiver;
                    String s = (String) resultValue;
                    // Label 14 searches personal contacts first. When a work profile exists, a
                    // second search for the work profile is concatenated after the personal list;
                    // otherwise only the personal list is returned.
                    ArrayList list = ContactSearch.search(contactSearch, s, false);
                    return ((UserCache) contactSearch.userCache).hasWorkProfile() ? CollectionSorter.concat(list, ContactSearch.search(contactSearch, s, true)) : list;
                }
                case 15: {
                    AppUtils.throwIfFailed(result);
                    ContactIconRequest request = (ContactIconRequest) receiver;
                    int colorIndex = request.colorIndex;
                    ColorSpread colorResolver = request.colorResolver;
                    Context context = (Context) resultValue;
                    ContactProfile profile = request.profile;
                    Drawable drawable = null;
                    // Label 15: work contacts skip the photo query and always get initials or the
                    // generic user icon, then a badge.
                    if (!profile.isWork) {
                        String lookupKey = request.lookupKey;
                        ContactSearchCompanion companion = ContactSearch.Companion;
                        ContentResolver contentResolver = request.context.getContentResolver();
                        companion.getClass();
                        SettingsState photoRef = new SettingsState();
                        // The reader receives the photo column of the contact's lookup URI and
                        // fills photoRef.value from it.
                        ContentQueries.queryEach(contentResolver, ContactsContract.Contacts.CONTENT_LOOKUP_URI.buildUpon().appendEncodedPath(lookupKey).appendPath("photo").build(), new String[]{"data15"}, null, new PhotoRowReader(0, photoRef));
                        // A photo that is missing or does not decode leaves drawable null, which
                        // leads to the initials path below.
                        Drawable photo = Drawable.createFromStream((ByteArrayInputStream) photoRef.value, null);
                        if (photo != null) {
                            drawable = new AdaptiveIconLayer(photo, null, false, 10);
                        }
                    }
                    if (drawable == null) {
                        // No contact photo: draw initials, or a generic user icon
                        FgBgColors colors = colorResolver.resolveColors(context, colorIndex);
                        TextPaintFactory factory = TextLayout.Companion;
                        String displayName = request.displayName;
                        factory.getClass();
                        String s = StringHelpers.trim(displayName).toString();
                        String initials;
                        // For example, "  anna smith " trims to "anna smith" and starts with a
                        // Latin letter, so its first two characters give "an". A name starting
                        // with a non-Latin character uses only that one character. An empty
                        // trimmed name gets null initials and the generic user icon.
                        if (s.length() == 0) {
                            initials = null;
                        } else if (Character.UnicodeScript.of(s.charAt(0)) != Character.UnicodeScript.LATIN) {
                            initials = String.valueOf(s.charAt(0));
                        } else {
                            initials = StringHelpers.trim(StringHelpers.take(s, 2)).toString();
                            if (StringHelpers.isBlank(initials)) {
                                initials = null;
                            }
                        }
                        drawable = initials == null ? new ScaledIconDrawable(context.getDrawable(R.drawable.ic_ip_act_user_circled), colors, 0.0f, null, 12) : TextPaintFactory.createLetterIcon(factory, initials, colors, request.font, 12);
                    }
                    Drawable iconDrawable = IconFactory.createIcon(((IconSizeProvider) request.iconConfig).getIconSize(), drawable, null, false, 12);
                    if (profile.isWork) {
                        // Work contacts get a briefcase badge colored from the same color index
                        // and layered over the built icon. The briefcase drawable is mutated
                        // first, so its state is not shared with other users of that resource.
                        return new LayeredDrawable(iconDrawable, new BadgeDrawable(context.getDrawable(R.drawable.ic_ip_act_briefcase).mutate(), colorResolver.resolveColors(context, colorIndex), 0.6666667f));
                    }
                    return iconDrawable;
                }
                case 16: {
                    FgBgColors colors = (FgBgColors) resultValue;
                    AppUtils.throwIfFailed(result);
                    LabelIconRequest request = (LabelIconRequest) receiver;
                    LauncherModel iconConfig = request.iconConfig;
                    String subtitle = request.subtitle;
                    IconBitmap subtitleIcon;
                    // Label 16: a null subtitle yields a null second element, while the title icon
                    // is always built.
                    if (subtitle != null) {
                        TextLayout subtitleLayout = new TextLayout(subtitle, colors, null, 52);
                        subtitleIcon = IconFactory.createIcon(((IconSizeProvider) iconConfig).getIconSize(), subtitleLayout, null, false, 12);
                    } else {
                        subtitleIcon = null;
                    }
                    TextLayout titleLayout = TextPaintFactory.createLetterIcon(TextLayout.Companion, request.title, colors, request.font, 12);
                    IconBitmap titleIcon = IconFactory.createIcon(((IconSizeProvider) iconConfig).getIconSize(), titleLayout, null, false, 12);
                    // The pair holds the title icon first and the subtitle icon second.
                    return new FlagEntry(titleIcon, subtitleIcon);
                }
                case 17:
                    AppUtils.throwIfFailed(result);
                    // Label 17 builds a solid icon from only the foreground color of the captured
                    // colors.
                    return IconFactory.createIcon(((IconSizeProvider) ((ColorIconRequest) receiver).iconConfig).getIconSize(), new SolidColorIcon(((FgBgColors) resultValue).foregroundColor), null, false, 4);
                case 18: {
                    AppUtils.throwIfFailed(result);
                    IconWriter writer = (IconWriter) receiver;
                    DatabaseHolder repository = writer.customIconDao;
                    Collection collection = (Collection) resultValue;
                    DatabaseHolder dao = repository;
                    // Label 18 appends one placeholder per collection element inside IN (...). For
                    // example, three source ids give three placeholders, and the collection itself
                    // is handed to ThemeQueryBlock along with the query text.
                    StringBuilder builder = LogMessages.newBuilder("\n        SELECT item_id AS id, item_type AS type FROM CustomIcon\n        WHERE source_ippn IN (");
                    SqlPlaceholders.append(collection.size(), builder);
                    String s = builder.append(")").append("\n").append("        ").toString();
                    List list = (List) DatabaseQuery.run(dao.db, true, false, new ThemeQueryBlock(s, collection, 0));
                    // The id and type rows are resolved to items through the activity database.
                    return ((ActivityDatabase) writer.activityDatabase).resolveItems(list, false);
                }
                case 19: {
                    AppUtils.throwIfFailed(result);
                    ColorTask task = (ColorTask) receiver;
                    // Label 19 is true only when the invoke argument is a PendingColorTask whose
                    // priority is at most the captured task's. For example, priorities 2 and 3
                    // give true, while 4 and 3 give false.
                    return Boolean.valueOf(task instanceof PendingColorTask && task.priority <= ((ColorTask) resultValue).priority);
                }
                case 20: {
                    LaunchScope scope = (LaunchScope) receiver;
                    AppUtils.throwIfFailed(result);
                    LaunchController controller = (LaunchController) resultValue;
                    // Label 20 stores the scope from invoke on the controller before a new block
                    // with label 27 is launched in the controller's launch scope.
                    controller.collectorScope = scope;
                    CoroutineLauncher.launch(controller.launchScope, null, 0, new LauncherSuspendLambda3(controller, null, 27), 3);
                    return UnitValue.INSTANCE;
                }
                case 21: {
                    AppUtils.throwIfFailed(result);
                    ((DebugInfoReporter) receiver).getClass();
                    // The icon size comes from a LauncherModel resolved at run time rather than
                    // from a captured field.
                    return IconFactory.createIcon(((IconSizeProvider) (LauncherModel) ((DependencyResolver) CoroutineLauncher.getContainer().registry.rootScope).resolve(ClassLookup.classOf(LauncherModel.class), null, null)).getIconSize(), (Drawable) resultValue, null, false, 12);
                }
                case 22: {
                    OutputStream output = (OutputStream) receiver;
                    AppUtils.throwIfFailed(result);
                    // Label 22 copies the captured file into the stream given to invoke. Only the
                    // input stream is closed here; the output stays open for the caller.
                    FileInputStream stream = new FileInputStream((File) resultValue);
                    try {
                        AnimatorAwait.copy(stream, output);
                    } catch (Throwable ex) {
                        // On failure, the input is closed through closeFinally with the original
                        // throwable, and that same throwable is rethrown.
                        try {
                            throw ex;
                        } finally {
                            BitmapUtils2.closeFinally(stream, ex);
                        }
                    }
                    // Reached only on success; the failure path closes the input above.
                    stream.close();
                    return UnitValue.INSTANCE;
                }
                case 23: {
                    AppUtils.throwIfFailed(result);
                    // Label 23 exports with the given options and wraps the serializable result.
                    Serializable serializable = SettingsExporter.export((SettingsExporter) receiver, (ExportOptions) resultValue);
                    return new ResultWrapper(serializable);
                }
                case 24:
                    AppUtils.throwIfFailed(result);
                    // Label 24 returns whatever BatchSettings.apply returns for the change.
                    return BatchSettings.apply((SettingsTarget) receiver, (SettingsChange) resultValue, false, null, 4);
                case 25: {
                    AppUtils.throwIfFailed(result);
                    SettingsHolder settingsHolder = (SettingsHolder) receiver;
                    // Label 25 replaces the holder's settings with those loaded for the captured
                    // context.
                    settingsHolder.settings = AnimatorAwait.loadSettings((Context) resultValue);
                    return UnitValue.INSTANCE;
                }
                case 26: {
                    FontConfiguration configuration = (FontConfiguration) receiver;
                    AppUtils.throwIfFailed(result);
                    // Label 26 writes the new font configuration from invoke as SettingUpdate 17.
                    // Labels 27 and the default follow the same pattern with 20 and 18.
                    ThemeSettingsStore store = (ThemeSettingsStore) (SettingsStore) ((FontConfigApplier) resultValue).store;
                    Log2.LOGGER.debug("Setting font configuration: " + configuration);
                    store.apply(new SettingUpdate(17, configuration));
                    return UnitValue.INSTANCE;
                }
                case 27: {
                    TextColor textColor = (TextColor) receiver;
                    AppUtils.throwIfFailed(result);
                    // Label 27 logs once when the change is detected and again before the write.
                    Log2.LOGGER.debug("External text color change detected: newTextColor=" + textColor);
                    ThemeSettingsStore store = (ThemeSettingsStore) (SettingsStore) ((TextColorApplier) resultValue).store;
                    Log2.LOGGER.debug("Setting text color: " + textColor);
                    store.apply(new SettingUpdate(20, textColor));
                    return UnitValue.INSTANCE;
                }
                default: {
                    // The default body is created with label 28 and writes the new theme color
                    // from invoke as SettingUpdate 18.
                    ThemeColor themeColor = (ThemeColor) receiver;
                    AppUtils.throwIfFailed(result);
                    Log2.LOGGER.debug("External theme color change detected: newThemeColor=" + themeColor);
                    ThemeSettingsStore store = (ThemeSettingsStore) (SettingsStore) ((ThemeColorApplier) resultValue).store;
                    Log2.LOGGER.debug("Setting theme color: " + themeColor);
                    store.apply(new SettingUpdate(18, themeColor));
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        switch (label) {
            case 0: {
                IconLoadBlock block = new IconLoadBlock((StartupController) resultValue, completion, 0);
                block.receiver = value;
                return block;
            }
            case 1:
                return new IconLoadBlock((AddItemActivity) this.receiver, (PinnedShortcutInfo) resultValue, completion, 1);
            case 2:
                return new IconLoadBlock((AddItemActivity) this.receiver, (AppWidgetProviderInfo) resultValue, completion, 2);
            case 3:
                return new IconLoadBlock((AppInfoLoader) this.receiver, (AppEntry) resultValue, completion, 3);
            case 4:
                return new IconLoadBlock((AppInfoLoader) this.receiver, (IconJob) resultValue, completion, 4);
            case 5: {
                IconLoadBlock block = new IconLoadBlock((HomeNavigator) resultValue, completion, 5);
                block.receiver = value;
                return block;
            }
            case 6:
                return new IconLoadBlock((ItemEditor) this.receiver, (EditRequest) resultValue, completion, 6);
            case 7:
                return new IconLoadBlock((IconPreviewModel) this.receiver, (Drawable) resultValue, completion, 7);
            case 8:
                return new IconLoadBlock((IconPreviewModel) this.receiver, (CustomIconSource) resultValue, completion, 8);
            case 9:
                return new IconLoadBlock((CustomIconLookup) this.receiver, (String) resultValue, completion, 9);
            case 10:
                return new IconLoadBlock((dralalio.launcher.theming.wallpaper.management.WallpaperSource) this.receiver, (String) resultValue, completion, 10);
            case 11:
                return new IconLoadBlock((IconCleanupTask) this.receiver, (String) resultValue, completion, 11);
            case 12:
                return new IconLoadBlock((BatchController) this.receiver, (List) resultValue, completion, 12);
            case 13:
                return new IconLoadBlock((Context) this.receiver, (UserDataRequest) resultValue, completion, 13);
            case 14:
                return new IconLoadBlock((ContactSearch) this.receiver, (String) resultValue, completion, 14);
            case 15:
                return new IconLoadBlock((ContactIconRequest) this.receiver, (Context) resultValue, completion, 15);
            case 16:
                return new IconLoadBlock((LabelIconRequest) this.receiver, (FgBgColors) resultValue, completion, 16);
            case 17:
                return new IconLoadBlock((ColorIconRequest) this.receiver, (FgBgColors) resultValue, completion, 17);
            case 18:
                return new IconLoadBlock((IconWriter) this.receiver, (Collection) resultValue, completion, 18);
            case 19: {
                IconLoadBlock block = new IconLoadBlock((ColorTask) resultValue, completion, 19);
                block.receiver = value;
                return block;
            }
            case 20: {
                IconLoadBlock block = new IconLoadBlock((LaunchController) resultValue, completion, 20);
                block.receiver = value;
                return block;
            }
            case 21:
                return new IconLoadBlock((DebugInfoReporter) this.receiver, (Drawable) resultValue, completion, 21);
            case 22: {
                IconLoadBlock block = new IconLoadBlock((File) resultValue, completion, 22);
                block.receiver = value;
                return block;
            }
            case 23:
                return new IconLoadBlock((SettingsExporter) this.receiver, (ExportOptions) resultValue, completion, 23);
            case 24:
                return new IconLoadBlock((SettingsTarget) this.receiver, (SettingsChange) resultValue, completion, 24);
            case 25:
                return new IconLoadBlock((SettingsHolder) this.receiver, (Context) resultValue, completion, 25);
            case 26: {
                IconLoadBlock block = new IconLoadBlock((FontConfigApplier) resultValue, completion, 26);
                block.receiver = value;
                return block;
            }
            case 27: {
                IconLoadBlock block = new IconLoadBlock((TextColorApplier) resultValue, completion, 27);
                block.receiver = value;
                return block;
            }
            // Any label above 27 maps to 28 here, which still reaches the default body.
            default: {
                IconLoadBlock block = new IconLoadBlock((ThemeColorApplier) resultValue, completion, 28);
                block.receiver = value;
                return block;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (label) {
            case 0: {
                // obj differs by label: a scope, a ColorTask, an OutputStream or a new setting
                // value. It becomes the new block's receiver only where create assigns it.
                LaunchScope scope = (LaunchScope) obj;
                ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 1: {
                TaskScope scope = (TaskScope) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 2: {
                TaskScope scope = (TaskScope) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 3: {
                TaskScope scope = (TaskScope) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 4: {
                TaskScope scope = (TaskScope) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 5: {
                LaunchScope scope = (LaunchScope) obj;
                ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 6: {
                TaskScope scope = (TaskScope) obj;
                ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 7: {
                TaskScope scope = (TaskScope) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 8: {
                TaskScope scope = (TaskScope) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 9: {
                TaskScope scope = (TaskScope) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 10: {
                TaskScope scope = (TaskScope) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 11: {
                TaskScope scope = (TaskScope) obj;
                ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 12: {
                TaskScope scope = (TaskScope) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 13: {
                TaskScope scope = (TaskScope) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 14: {
                TaskScope scope = (TaskScope) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 15: {
                TaskScope scope = (TaskScope) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 16: {
                TaskScope scope = (TaskScope) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 17: {
                TaskScope scope = (TaskScope) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 18: {
                TaskScope scope = (TaskScope) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 19: {
                // Label 19's argument is the task that is compared against the captured one.
                ColorTask task = (ColorTask) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, task)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 20: {
                LaunchScope scope = (LaunchScope) obj;
                ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 21: {
                TaskScope scope = (TaskScope) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 22: {
                OutputStream stream = (OutputStream) obj;
                ((IconLoadBlock) create((Continuation2) obj2, stream)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 23: {
                TaskScope scope = (TaskScope) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 24: {
                TaskScope scope = (TaskScope) obj;
                return ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
            }
            case 25: {
                TaskScope scope = (TaskScope) obj;
                ((IconLoadBlock) create((Continuation2) obj2, scope)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 26: {
                FontConfiguration configuration = (FontConfiguration) obj;
                ((IconLoadBlock) create((Continuation2) obj2, configuration)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 27: {
                TextColor textColor = (TextColor) obj;
                ((IconLoadBlock) create((Continuation2) obj2, textColor)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            default: {
                ThemeColor themeColor = (ThemeColor) obj;
                ((IconLoadBlock) create((Continuation2) obj2, themeColor)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves unchanged even when it is
        // checked. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
