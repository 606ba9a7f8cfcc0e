/*
 * Runs one of fourteen short background jobs, chosen by resumeIndex: storing an icon as PNG bytes,
 * writing an item list, rendering adaptive icons, dispatching a dialog step, building a possibly
 * layered drawable, filling missing Lottie image bitmaps, reusing or relaunching a font job,
 * resolving entries, shortcuts and drawable resources, recording an error, a keyed lookup,
 * importing font bytes, and running a backend request. A caller goes through invoke, which calls
 * create to copy the captured values into a fresh instance with the same index, then runs
 * invokeSuspend on that copy. The three switches must stay in step, because each index fixes the
 * types its fields are cast to. Every body calls AppUtils.throwIfFailed on the incoming result
 * before doing any work.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.util.Base64;

import dralalio.launcher.text.RemoteFont;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import com.airbnb.lottie.LottieComposition;

/**
 * Several suspend lambdas merged into one class; resumeIndex selects which body runs.
 */
public final class IconLoadingCoroutine extends SuspendLambdaBase implements SuspendFunction {
    /**
     * First captured value. It is captured like the others for every index except 6, where create
     * fills it with the object handed to invoke.
     */
    public Object receiver;
    /**
     * Chooses the branch in invokeSuspend, create and invoke alike; an index whose captured values
     * have the wrong types fails with a ClassCastException at the cast.
     */
    public final int resumeIndex;
    public final Object capturedArg1;
    public final Object capturedArg2;

    /**
     * Used only for index 6; receiver stays null here and is set by create just after
     * construction.
     */
    public IconLoadingCoroutine(FontCacheLoader request, RemoteFont font, Continuation2 continuation) {
        super(2, continuation);
        this.resumeIndex = 6;
        this.capturedArg1 = request;
        this.capturedArg2 = font;
    }

    /**
     * General constructor; the index comes last, and the first three arguments land in receiver,
     * capturedArg1 and capturedArg2 in that order.
     */
    public IconLoadingCoroutine(Object receiver, Object capturedArg1, Object capturedArg2, Continuation2 continuation, int resumeIndex) {
        super(2, continuation);
        this.resumeIndex = resumeIndex;
        this.receiver = receiver;
        this.capturedArg1 = capturedArg1;
        this.capturedArg2 = capturedArg2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.resumeIndex) {
            case 0: {
                AppUtils.throwIfFailed(obj);
                IconBitmap icon = (IconBitmap) this.receiver;
                CategoryIconStore owner = (CategoryIconStore) this.capturedArg1;
                FilterItem entry = (FilterItem) this.capturedArg2;
                Bitmap bitmap = icon.bitmap;
                // Stays null if compression throws, which makes the database write below get
                // skipped.
                byte[] bytes = null;
                try {
                    int icon2 = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // The initial capacity is the raw four-bytes-per-pixel size, for example 48 by
                    // 48 gives 9216 bytes; the stream grows past it if needed.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream(icon2 * 4 * height);

                    // PNG is lossless, so Android ignores the quality value of 100.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                    stream.close();
                    bytes = stream.toByteArray();
                } catch (IOException e14) {
                    ErrorReporter3.logError(e14, "Could not write bitmap");
                }
                if (bytes != null) {
                    // A failed insert is logged and swallowed, so the job still completes with
                    // Unit.
                    try {
                        CategoryResolver resolver = owner.owner;
                        int id = entry.key.value;
                        // The blob is tied to the filter entry's key value.
                        IconBlobWriter iconBlobWriter = new IconBlobWriter(bytes, id, 0);
                        DbUtil.execute(resolver.source, false, true, iconBlobWriter);
                    } catch (SQLException e4) {
                        ErrorReporter3.logError(e4);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AppUtils.throwIfFailed(obj);
                ArrayList cell = (ArrayList) this.receiver;
                LauncherModel weatherFragment1 = (LauncherModel) this.capturedArg1;
                LoadedItem shutdownViewModel = (LoadedItem) this.capturedArg2;
                // Rejects a list containing duplicates before anything is written; for example [a,
                // b, a] has 2 distinct items against a size of 3, so it throws.
                if (CollectionsHelper.distinct(cell).size() != cell.size()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }

                try {
                    ShortcutResolver resolver = weatherFragment1.resolver;
                    // The loaded item's start and end indices are passed with the list to the
                    // writer, which the database call then runs.
                    int intValue = shutdownViewModel.startIndex;
                    int taskId = shutdownViewModel.endIndex;
                    ItemListWriter contact = new ItemListWriter(resolver, intValue, taskId, cell);
                    DbUtil.execute(resolver.uri, false, true, contact);
                    return Unit.INSTANCE;
                } catch (SQLException e) {
                    ErrorReporter3.logError(e);
                    return Unit.INSTANCE;
                }
            }
            case 2: {
                AppUtils.throwIfFailed(obj);
                Collection adaptiveIcons = (Collection) this.receiver;
                IconCallback iconBadging = (IconCallback) this.capturedArg1;
                IconBadging iconConfig = (IconBadging) this.capturedArg2;
                // The output list is presized from the input collection, and one item is added per
                // drawable in iteration order.
                ArrayList iconItem = new ArrayList(CollectionUtils.sizeOrDefault(adaptiveIcons, 10));

                Iterator adaptiveIcon = adaptiveIcons.iterator();
                while (adaptiveIcon.hasNext()) {
                    // Every element must be an AdaptiveIconDrawable; any other drawable type
                    // throws a ClassCastException and stops the whole batch.
                    AdaptiveIconDrawable drawable = (AdaptiveIconDrawable) adaptiveIcon.next();
                    // The drawable's background and foreground become separate layers, which are
                    // then rendered through the shared badging config with the caller's callback.
                    IconBitmap bitmap = IconBadging.render(iconConfig, new AdaptiveIconLayer(drawable.getBackground(), drawable.getForeground(), true, iconBadging), null, false, 6);

                    iconItem.add(new IconItem(bitmap));
                }

                return iconItem;
            }
            case 3: {
                AppUtils.throwIfFailed(obj);
                BatchSettings arrayList = (BatchSettings) this.receiver;
                String addTextFragment = (String) this.capturedArg1;
                String viewModel = (String) this.capturedArg2;
                // Sends both captured strings, wrapped in a continuation, through the batch
                // settings dispatcher; nothing is returned.
                BatchSettings.dispatch(arrayList, new DialogContinuation(24, addTextFragment, viewModel));
                return Unit.INSTANCE;
            }
            case 4: {
                AppUtils.throwIfFailed(obj);
                PurchaseScreenItems shortcutManager = (PurchaseScreenItems) this.receiver;
                ReviewData notepadViewModel = (ReviewData) this.capturedArg1;
                IconCallback displayView = (IconCallback) this.capturedArg2;
                // The primary resource is loaded from the activity and rendered with the icon
                // config taken from the screen's review source.
                Drawable iconDrawable = IconBadging.render(((ReinitStateMachine) shortcutManager.reviewSource).getIconConfig(), new AdaptiveIconLayer(shortcutManager.activity.getDrawable(notepadViewModel.resId), null, false, displayView), null, false, 14);
                int i3 = notepadViewModel.secondaryResId;
                // A secondary id of 0 means there is no second layer, so only the primary drawable
                // is returned. Otherwise the second resource is rendered the same way and stacked
                // with the first in a LayeredDrawable.
                if (i3 != 0) {
                    return new LayeredDrawable(iconDrawable, IconBadging.render(((ReinitStateMachine) shortcutManager.reviewSource).getIconConfig(), new AdaptiveIconLayer(shortcutManager.activity.getDrawable(i3), null, false, displayView), null, false, 14));
                }
                return iconDrawable;
            }
            case 5: {
                AppUtils.throwIfFailed(obj);
                LottieComposition animationComposition = (LottieComposition) this.receiver;
                Context context = (Context) this.capturedArg1;
                String unpinnedHomeScreens = (String) this.capturedArg2;
                // Only images that still have no bitmap are filled: first from an inline data URL,
                // then from the asset folder if a folder prefix was given.
                for (com.airbnb.lottie.LottieImageAsset image : animationComposition.getImages().values()) {
                    String str = image.getFileName();
                    // Requires the file name to start with "data:" and to contain "base64," at
                    // some index above 0; the text after the first comma is what gets
                    // Base64-decoded.
                    if (image.getBitmap() == null && StringMatcher.startsWith(str, "data:", false) && StringUtils.indexOf(str, "base64,", 0, false, 6) > 0) {
                        try {
                            byte[] pojoModified = Base64.decode(str.substring(StringUtils.indexOfChar(str, ',', 0, 6) + 1), 0);
                            BitmapFactory.Options updateTime = new BitmapFactory.Options();
                            updateTime.inScaled = true;
                            // 160 is Android's baseline density, and the decoded bitmap is marked
                            // with it.
                            updateTime.inDensity = 160;
                            image.setBitmap(BitmapFactory.decodeByteArray(pojoModified, 0, pojoModified.length, updateTime));
                        } catch (IllegalArgumentException unused) {
                            NameRegistry.register("data URL did not have correct base64 format.");
                        }
                    }
                    // The asset path is the prefix followed directly by the file name, for example
                    // "images/" plus "img_0.png" gives "images/img_0.png", so the prefix needs its
                    // own trailing separator.
                    if (image.getBitmap() == null && unpinnedHomeScreens != null) {
                        InputStream systemIntentFilterVerifications;
                        try {
                            systemIntentFilterVerifications = context.getAssets().open(unpinnedHomeScreens + str);
                        } catch (IOException unused2) {
                            NameRegistry.register("Unable to open asset.");
                            continue;
                        }

                        Bitmap widgetUpdates = null;
                        try {
                            BitmapFactory.Options remove = new BitmapFactory.Options();
                            remove.inScaled = true;
                            remove.inDensity = 160;
                            // decodeStream returns null for data it cannot decode, and in that
                            // case the bitmap below is left unset.
                            widgetUpdates = BitmapFactory.decodeStream(systemIntentFilterVerifications, null, remove);
                        } catch (IllegalArgumentException unused3) {
                            NameRegistry.register("Unable to decode image.");
                        } finally {
                            try {
                                systemIntentFilterVerifications.close();
                            } catch (IOException ignored) {
                            }
                        }
                        if (widgetUpdates != null) {
                            // Only bitmaps loaded from assets are resized to the image's width and
                            // height. Data-URL bitmaps keep their decoded size.
                            image.setBitmap(IdentityMatrix.scaleBitmap(widgetUpdates, image.getWidth(), image.getHeight()));
                        }
                    }
                }
                // The composition's images are changed in place, so the caller reads the results
                // from the composition itself.
                return Unit.INSTANCE;
            }
            case 6: {
                // Here receiver is the job passed to invoke, not a captured value, and it may be
                // null.
                UpdateJob message = (UpdateJob) this.receiver;
                AppUtils.throwIfFailed(obj);
                // With no job, or a cancelled one, a new HomeLaunchCoroutine is launched for the
                // loader and font in the loader's context, and that new job is returned; a live
                // job is returned unchanged, so no duplicate is started.
                if (message == null || ((CancellableJob) message).isCancelled()) {
                    FontCacheLoader halt = (FontCacheLoader) this.capturedArg1;
                    RemoteFont remove = (RemoteFont) this.capturedArg2;
                    return CoroutineLauncher.launch(halt.getKind(), null, 0, new HomeLaunchCoroutine(halt, remove, null, 8), 3);
                }
                return message;
            }
            case 7: {
                AppUtils.throwIfFailed(obj);
                // The checker's filter must be a LauncherModel, which resolves the action against
                // the loaded item.
                ItemFilter filter = ((ValidityChecker) this.receiver).filter;
                ShortcutAction2 saveAsNew = (ShortcutAction2) this.capturedArg1;
                LoadedItem loadedItem = (LoadedItem) this.capturedArg2;
                return ((LauncherModel) filter).resolveEntry(saveAsNew, loadedItem);
            }
            case 8: {
                AppUtils.throwIfFailed(obj);
                ActivityIconSource activityList = ((ValidityChecker) this.receiver).iconSource;
                ComponentUserKey pkg = (ComponentUserKey) this.capturedArg1;
                String shortcutId = (String) this.capturedArg2;
                LauncherAppsWrapper wrapper = (LauncherAppsWrapper) activityList;
                UserHandle user = pkg.user;
                ShortcutRecord record;
                // With no user handle, the query is skipped and the result is null.
                if (user == null) {
                    record = null;
                } else {
                    // Queries shortcuts of the package for that user, restricted to the single id,
                    // and keeps the first match or null.
                    record = (ShortcutRecord) CollectionsHelper.firstOrNull(LauncherAppsWrapper.queryShortcuts(wrapper,
                            wrapper.launcherApps, pkg.packageName, user, Collections.singletonList(shortcutId), 8));
                }
                return record != null ? record.getInfo() : null;
            }
            case 9: {
                AppUtils.throwIfFailed(obj);
                ResourceIconItemCompanion resourceIconItemCompanion = ResourceIconItem.Companion;
                PackageInfo firstSeenTime = ((ShortcutDataSource) this.receiver).model.key;
                String profileManager = (String) this.capturedArg1;
                ComponentName componentName = (ComponentName) this.capturedArg2;
                // The component is optional; when it is absent, both the package and class names
                // passed on are null.
                String packageName = componentName != null ? componentName.getPackageName() : null;
                String dynamicWidgets = componentName != null ? componentName.getClassName() : null;
                resourceIconItemCompanion.getClass();
                int resId = 0;
                // Names that are empty or start with a digit are never looked up; for example
                // "ic_star" is looked up, while "" and "123" are not. The lookup uses the
                // package's own resources and package name.
                if (profileManager.length() != 0 && !Character.isDigit(StringUtils.firstChar(profileManager))) {
                    try {
                        resId = firstSeenTime.resources.getIdentifier(profileManager, "drawable", firstSeenTime.packageName);
                    } catch (Exception unused) {
                        // lookup failure means no such drawable
                    }
                }
                // getIdentifier gives 0 when no drawable has that name, and that case yields null
                // instead of an item.
                if (resId != 0) {
                    return new ResourceIconItem(firstSeenTime, profileManager, resId, packageName, dynamicWidgets);
                }
                return null;
            }
            case 10: {
                AppUtils.throwIfFailed(obj);
                CoreTextResolver acFragment = (CoreTextResolver) this.receiver;
                // The captured order is exception then URL, but record takes the URL first.
                Exception videos = (Exception) this.capturedArg1;
                String videoUrl = (String) this.capturedArg2;
                ((ErrorSink) acFragment).record(videoUrl, videos);
                return Unit.INSTANCE;
            }
            case 11: {
                AppUtils.throwIfFailed(obj);
                // Builds a key from the captured package string and user handle, and returns
                // whatever the store holds for it.
                return ((UsageBreakerNotifier2) this.receiver).store
                        .lookup(new ComponentUserKey((String) this.capturedArg1, (UserHandle) this.capturedArg2));
            }
            case 12: {
                AppUtils.throwIfFailed(obj);
                byte[] contains = (byte[]) this.receiver;
                // Byte arrays over 15,000,000 bytes return null without an import attempt; an
                // array of exactly 15,000,000 bytes is still imported.
                if (!((long) (contains.length) > 15000000)) {
                    FontImporter bitmapLoadRequest = (FontImporter) this.capturedArg1;
                    String group = (String) this.capturedArg2;
                    // The bytes are wrapped in an in-memory stream so the importer can read them
                    // as it would read a file.
                    InputStream lineTime = new ByteArrayInputStream(contains);
                    return FontImporter.importFont(bitmapLoadRequest, lineTime, group);
                }
                return null;
            }
            default: {
                AppUtils.throwIfFailed(obj);
                // Reached for index 13 and for any other index not listed. The backend client runs
                // the captured request with a parse context, and the parsed progress is handed to
                // the captured handler, whose return becomes the job result.
                LessonProgress lessonProgress = (LessonProgress) BackendClient.execute((BackendClient) this.receiver, (HttpRequest) this.capturedArg1, new ParseContext(8));
                ActionFunction managedText = (ActionFunction) this.capturedArg2;
                return managedText.handle(lessonProgress);
            }
        }
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        switch (this.resumeIndex) {
            case 0:
                return new IconLoadingCoroutine((IconBitmap) this.receiver, (CategoryIconStore) this.capturedArg1, (FilterItem) this.capturedArg2, continuation, 0);
            case 1:
                return new IconLoadingCoroutine((ArrayList) this.receiver, (LauncherModel) this.capturedArg1, (LoadedItem) this.capturedArg2, continuation, 1);
            case 2:
                return new IconLoadingCoroutine((Collection) this.receiver, (IconCallback) this.capturedArg1, (IconBadging) this.capturedArg2, continuation, 2);
            case 3:
                return new IconLoadingCoroutine((BatchSettings) this.receiver, (String) this.capturedArg1, (String) this.capturedArg2, continuation, 3);
            case 4:
                return new IconLoadingCoroutine((PurchaseScreenItems) this.receiver, (ReviewData) this.capturedArg1, (IconCallback) this.capturedArg2, continuation, 4);
            case 5:
                return new IconLoadingCoroutine((LottieComposition) this.receiver, (Context) this.capturedArg1, (String) this.capturedArg2, continuation, 5);
            case 6: {
                // Index 6 builds from the loader and font, then stores obj (the job from invoke)
                // as receiver so that invokeSuspend can check it.
                IconLoadingCoroutine coroutine = new IconLoadingCoroutine((FontCacheLoader) this.capturedArg1, (RemoteFont) this.capturedArg2, continuation);
                coroutine.receiver = obj;
                return coroutine;
            }
            case 7:
                return new IconLoadingCoroutine((ValidityChecker) this.receiver, (ShortcutAction2) this.capturedArg1, (LoadedItem) this.capturedArg2, continuation, 7);
            case 8:
                return new IconLoadingCoroutine((ValidityChecker) this.receiver, (ComponentUserKey) this.capturedArg1, (String) this.capturedArg2, continuation, 8);
            case 9:
                return new IconLoadingCoroutine((ShortcutDataSource) this.receiver, (String) this.capturedArg1, (ComponentName) this.capturedArg2, continuation, 9);
            case 10:
                return new IconLoadingCoroutine((CoreTextResolver) this.receiver, (Exception) this.capturedArg1, (String) this.capturedArg2, continuation, 10);
            case 11:
                return new IconLoadingCoroutine((UsageBreakerNotifier2) this.receiver, (String) this.capturedArg1, (UserHandle) this.capturedArg2, continuation, 11);
            case 12:
                return new IconLoadingCoroutine((byte[]) this.receiver, (FontImporter) this.capturedArg1, (String) this.capturedArg2, continuation, 12);
            default:
                // The default branch always produces index 13, which invokeSuspend also handles in
                // its default branch.
                return new IconLoadingCoroutine((BackendClient) this.receiver, (HttpRequest) this.capturedArg1, (ActionFunction) this.capturedArg2, continuation, 13);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.resumeIndex) {
            // Indices 0, 1, 3, 5 and 10 throw away the body's result and return Unit; the other
            // indices return what the body produced.
            case 0:
                ((IconLoadingCoroutine) create((Continuation2) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 1:
                ((IconLoadingCoroutine) create((Continuation2) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((IconLoadingCoroutine) create((Continuation2) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 3:
                ((IconLoadingCoroutine) create((Continuation2) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((IconLoadingCoroutine) create((Continuation2) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 5:
                ((IconLoadingCoroutine) create((Continuation2) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 6:
                // Only index 6 treats obj as an UpdateJob rather than a scope, because create
                // stores it as the receiver.
                return ((IconLoadingCoroutine) create((Continuation2) obj2, (UpdateJob) obj)).invokeSuspend(unit);
            case 7:
                return ((IconLoadingCoroutine) create((Continuation2) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 8:
                return ((IconLoadingCoroutine) create((Continuation2) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 9:
                return ((IconLoadingCoroutine) create((Continuation2) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 10:
                ((IconLoadingCoroutine) create((Continuation2) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 11:
                return ((IconLoadingCoroutine) create((Continuation2) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 12:
                return ((IconLoadingCoroutine) create((Continuation2) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            default:
                return ((IconLoadingCoroutine) create((Continuation2) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
        }
    }
}
