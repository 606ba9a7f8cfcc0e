/*
 * Runs thirty coroutine bodies from one suspend lambda, with caseIndex choosing among them. The
 * bodies cover permission labels, purchase updates, shortcut icons, decrypting shared theme files,
 * wallpaper import, crop and analytics, font import, geocoding and widget labels. A coroutine
 * builder calls invoke with a scope and a continuation. invoke calls create to build a fresh
 * instance with the same caseIndex and argument, then runs that instance's invokeSuspend with
 * Unit, and the body's value or Unit is returned straight away. For cases 4, 5, 8, 17 and 24,
 * create stores the scope or value it is given as the receiver; the other cases keep the receiver
 * set at construction.
 */
package app.core;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;

import dralalio.launcher.backup.widgets.WidgetBackupHelper;
import dralalio.launcher.onboarding.privacy_prompt.OnboardingAnalyticsPreferences;
import dralalio.launcher.shortcut.ShortcutCreationException;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.ThemeController;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.theming.editor.WallpaperCropView;
import dralalio.launcher.theming.sharing.SharedTheme;
import dralalio.launcher.theming.sharing.ThemeFileReader;
import dralalio.launcher.theming.sharing.ThemeSharingException;
import dralalio.launcher.usage.survey.SurveyManager;
import dralalio.launcher.util.exception.ServerConnectionException;
import dralalio.launcher.util.io.LimitedInputStream$LimitExceededException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.ResultKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

/**
 * Suspend lambda shared by several launcher coroutines; {@code caseIndex} selects the body that runs.
 */
public final class LauncherTaskContinuation extends SuspendLambdaBase implements ContinuationInterface {
    /**
     * Chooses the branch in invokeSuspend, create and invoke alike; create copies it into every
     * new instance, so one lambda always runs the same body.
     */
    public final int caseIndex;
    /**
     * Input for one case only, cast in each branch to the type that case expects (a Uri, a List,
     * Coordinates and so on); it is final and never changes after construction.
     */
    public final Object argument;
    /**
     * Either the object whose members the body reads, fixed at construction, or, for cases 4, 5,
     * 8, 17 and 24, the scope or value handed to create; it is not final because create assigns it
     * after the constructor in those cases.
     */
    public Object receiver;

    /**
     * Used by create for the cases whose receiver arrives later through invoke; until create
     * assigns it, the receiver stays null. The 2 given to super matches the two parameters invoke
     * takes.
     */
    public LauncherTaskContinuation(Object argument, Continuation2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.argument = argument;
    }

    /**
     * Used for the cases whose receiver is known when the lambda is built; create passes
     * this.receiver back in, so each new run keeps the same owner object.
     */
    public LauncherTaskContinuation(Object receiver, Object argument, Continuation2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Reads a shared theme from a content Uri and returns a ResultBox that holds either the
     * decoded SharedTheme or a failure. The file layout is an 8-byte header, a 12-byte IV and then
     * AES-GCM ciphertext with its tag. Expected problems become ThemeSharingException failures
     * inside the result rather than thrown exceptions, so the caller gets them as a failed Result.
     */
    private final Object readThemeFile(Object result) throws IOException {
        try {
            // A failure carried by the resumed result is thrown here, before any stream is opened.
            ResultKt.throwOnFailure(result);
            ThemeFileReader reader = (ThemeFileReader) this.receiver;
            Uri uri = (Uri) this.argument;
            InputStream stream = null;
            Object outcome;
            try {
                stream = reader.context.getContentResolver().openInputStream(uri);
                // openInputStream can return null for some providers; that becomes a failed result
                // straight away, and there is no stream to close.
                if (stream == null) {
                    ThemeSharingException.Error error = new ThemeSharingException.Error("Failed to read file", null);
                    return new ResultBox(ResultKt.createFailure(error));
                }
                // Each validation failure sets outcome and breaks out of this labeled block
                // instead of returning, so the close step after the try still runs.
                parse: {
                    BufferedInputStream buffered;
                    // Wraps the stream in an 8192-byte buffer unless the resolver already returned
                    // a buffered stream, which avoids buffering twice.
                    if (stream instanceof BufferedInputStream) {
                        buffered = (BufferedInputStream) stream;
                    } else {
                        buffered = new BufferedInputStream(stream, 8192);
                    }
                    // The catch below turns LimitExceededException from this wrapper into a
                    // FileTooLarge failure, so oversized files are reported separately from
                    // corrupt ones.
                    SizeLimitedStream input = new SizeLimitedStream(buffered);
                    GuardToken guard = new GuardToken(3, false);
                    // 8-byte header: 4 magic bytes followed by the format version; also authenticated as AAD
                    byte[] header = new byte[8];
                    // An EOFException from this read or the IV read is reported below as an
                    // invalid theme file, which covers files shorter than 20 bytes.
                    StreamReads.readFully(input, header);
                    // Only the first 4 header bytes are compared with MAGIC; bytes 5 to 7 are not
                    // checked here, but they are still covered by the AAD.
                    for (int i = 0; i < 4; i++) {
                        if (header[i] != ThemeFileReader.MAGIC[i]) {
                            ThemeSharingException.Error error = new ThemeSharingException.Error("Not a valid Niagara theme file", null);
                            outcome = ResultKt.createFailure(error);
                            break parse;
                        }
                    }
                    // Byte 4 holds the version, and only version 1 is accepted, so a file in
                    // another format fails here with a clear message rather than later during
                    // decryption.
                    if (header[4] != 1) {
                        ThemeSharingException.Error error = new ThemeSharingException.Error("Unsupported theme file version", null);
                        outcome = ResultKt.createFailure(error);
                        break parse;
                    }
                    // The IV is read from bytes 8 to 19, straight after the header; decryption
                    // needs this IV and the same header bytes.
                    byte[] iv = new byte[12];
                    StreamReads.readFully(input, iv);
                    ByteArrayOutputStream bufferStream = new ByteArrayOutputStream();
                    // Everything that remains, ciphertext plus the trailing tag, is buffered in
                    // memory; the size limit caps how much, and OutOfMemoryError is still caught
                    // below.
                    StreamCopy.copyTo(input, bufferStream);
                    byte[] encryptedData = bufferStream.toByteArray();
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // A tag length of 128 bits means doFinal treats the last 16 bytes of
                    // encryptedData as the authentication tag and decrypts the bytes before them.
                    GCMParameterSpec paramSpec = new GCMParameterSpec(128, iv);
                    byte[] key = new byte[32];
                    if (guard.equals(key)) {
                        throw new IllegalStateException("Unsupported operation");
                    }
                    // Mode 2 is Cipher.DECRYPT_MODE.
                    cipher.init(2, new SecretKeySpec(key, "AES"), paramSpec);
                    // The header has to be supplied as AAD before doFinal. A change to any of its
                    // 8 bytes, or to the IV or ciphertext, makes tag verification fail with a
                    // GeneralSecurityException, which is reported as a corrupted or foreign file.
                    cipher.updateAAD(header);
                    // doFinal checks the tag before it returns any plaintext, so partially
                    // decrypted data never reaches the decoder.
                    byte[] decryptedData = cipher.doFinal(encryptedData);
                    ThemeFormat format = reader.format;
                    // On success, outcome is the decoded SharedTheme itself; on failure it is a
                    // createFailure wrapper. ResultBox below wraps either one the same way.
                    outcome = format.decodeFromBytes((KSerializer) SharedTheme.Companion.serializer(), decryptedData);
                }
            } catch (LimitedInputStream$LimitExceededException e) {
                ThemeSharingException.FileTooLarge error = new ThemeSharingException.FileTooLarge();
                outcome = ResultKt.createFailure(error);
            } catch (GeneralSecurityException e) {
                ThemeSharingException.Error error = new ThemeSharingException.Error("Failed to read theme file \u2014 the file may be corrupted or was not created by Niagara Launcher", e);
                outcome = ResultKt.createFailure(error);
            } catch (EOFException e) {
                ThemeSharingException.Error error = new ThemeSharingException.Error("Not a valid Niagara theme file", e);
                outcome = ResultKt.createFailure(error);
            } catch (IOException e) {
                ThemeSharingException.Error error = new ThemeSharingException.Error("Failed to read theme file", e);
                outcome = ResultKt.createFailure(error);
            } catch (SerializationException e) {
                ThemeSharingException.Error error = new ThemeSharingException.Error("Failed to parse theme file: " + e.getMessage(), e);
                outcome = ResultKt.createFailure(error);
            } catch (OutOfMemoryError e) {
                ThemeSharingException.Error error = new ThemeSharingException.Error("Failed to read theme file", e);
                outcome = ResultKt.createFailure(error);
            } catch (Throwable e) {
                if (stream != null) {
                    stream.close();
                }
                throw e;
            }
            // Reached after success and after every handled failure, so the stream is closed
            // exactly once on these paths.
            if (stream != null) {
                stream.close();
            }
            return new ResultBox(outcome);
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions from close or from the failure check escape without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs the body chosen by caseIndex on this instance's receiver and argument and returns its
     * value directly; invoke always passes Unit as result, and most bodies first call
     * throwOnFailure on it. Every throwable leaves through rethrow unchanged.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Returned by cases that produce no value; case 18 replaces it with null when the
            // themes directory cannot be listed.
            Unit unit = Unit.INSTANCE;
            // Stays null for cases that can end without a value, such as a failed database read,
            // an unreadable font or a missing geocoding match.
            Object value = null;
            Object arg = this.argument;
            switch (this.caseIndex) {
                case 0:
                    {
                        PackageManager packageManager = ((PermissionRequester) this.receiver).getPackageManager();
                        ResultKt.throwOnFailure(result);
                        PackageItemInfo permissionGroupInfo;
                        try {
                            // 128 is PackageManager.GET_META_DATA; arg is the permission group
                            // name.
                            permissionGroupInfo = packageManager.getPermissionGroupInfo((String) arg, 128);
                        } catch (PackageManager.NameNotFoundException unused) {
                            // An unknown permission group yields a placeholder label with no icon
                            // instead of failing the coroutine.
                            return new PermissionLabel(null, "???");
                        }
                        CharSequence loadLabel = permissionGroupInfo.loadLabel(packageManager);
                        Drawable icon = permissionGroupInfo.loadIcon(packageManager);
                        return new PermissionLabel(icon, loadLabel);
                    }
                case 1:
                    {
                        ResultKt.throwOnFailure(result);
                        PurchaseManager purchaseManager = (PurchaseManager) this.receiver;
                        List purchases = (List) arg;
                        // The summary is stored before listeners run, so each listener already
                        // sees the new purchase state.
                        purchaseManager.purchaseState = purchaseManager.summarize(purchases);
                        ArrayList arrayList = purchaseManager.lock.items;
                        if (!arrayList.isEmpty()) {
                            // Walks the indices downward, so a listener that removes itself during
                            // its call does not cause the next listener to be skipped.
                            for (int size = arrayList.size() - 1; size >= 0; size--) {
                                ((PurchaseListener) arrayList.get(size)).onPurchasesUpdated(purchases);
                            }
                        }
                        return unit;
                    }
                case 2:
                    {
                        ResultKt.throwOnFailure(result);
                        LayerFilter layerNamesFilter = ((ApplyIconsCallback) this.receiver).layerNamesFilter;
                        LauncherItem item = (LauncherItem) arg;
                        // Returns whatever the callback's layer filter gives for this one item.
                        return ((LayerFilterImpl) layerNamesFilter).apply(item);
                    }
                case 3:
                    ResultKt.throwOnFailure(result);
                    // Case 9 calls the same loader on a PinnedShortcutManager with 4 in place of
                    // 6.
                    return ItemShortcuts.load(((ApplyIconsCallback) this.receiver).layerNames, (AppItem) arg, 6);
                case 4:
                    {
                        kotlinx.coroutines.CoroutineScope state = (kotlinx.coroutines.CoroutineScope) this.receiver;
                        ResultKt.throwOnFailure(result);
                        PrivacyPromptController controller = (PrivacyPromptController) arg;
                        // The scope handed to create is stored on the controller before either
                        // branch runs.
                        controller.availabilityMap = state;
                        // With consent already granted, the categories are refreshed from the
                        // current strings, the controller stops observing updates and completes;
                        // otherwise the prompt is shown with both options preset to true.
                        if (ConsentState.isGranted(((AnalyticsSettings) controller.moodDataFromStats).observeFlow.getValue())) {
                            MoodAppState appState = controller.appState;
                            StringsSnapshot strings = appState.strings;
                            appState.dispatch(new UpdateCategoriesAction(strings.value));
                            ((UpdateHost) controller.stayUpToDate).owner.observers.remove(controller.observer);
                            controller.complete();
                        } else {
                            controller.showPrompt(new OnboardingAnalyticsPreferences(true, true));
                        }
                        return unit;
                    }
                case 5:
                    {
                        ResultKt.throwOnFailure(result);
                        // The block runs on the scope's dispatcher while this thread waits for its
                        // result; an interrupt only restarts the wait (kotlinx's async and
                        // runBlocking, which these lines had inlined).
                        kotlin.coroutines.CoroutineContext dispatcher = ((TaskScope) this.receiver).getContext().get(DispatcherKey.KEY);
                        // Because the start is DEFAULT, the block is scheduled on that dispatcher
                        // as soon as async returns, before this thread starts waiting on it.
                        kotlinx.coroutines.Deferred pending = kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE,
                                dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) arg);
                        // Each retry awaits the same Deferred, so an interrupt never starts the
                        // block a second time; only the blocking wait is repeated.
                        while (true) {
                            try {
                                return Coroutines.runBlocking(dispatcher,
                                        (scope, continuation) -> pending.await((kotlin.coroutines.Continuation) continuation));
                            } catch (InterruptedException unused) {
                                // keep waiting until the result is available
                            }
                        }
                    }
                case 6:
                    ResultKt.throwOnFailure(result);
                    // The connection error is shown through the handler's host; the case returns
                    // Unit.
                    ErrorDialogs.show(((ConnectionErrorHandler) this.receiver).host, (ServerConnectionException) arg);
                    return unit;
                case 7:
                    {
                        ResultKt.throwOnFailure(result);
                        ShortcutIcon shortcutIcon = (ShortcutIcon) this.receiver;
                        SesameShortcut sesameShortcut = shortcutIcon.shortcut;
                        String type = sesameShortcut.type;
                        // The hash comparison only narrows the check, and equals confirms the
                        // type. Any other type, or a matching hash with different text, falls
                        // through to the generic icon path below.
                        int hashCode = type.hashCode();
                        if (hashCode != 172200437) {
                            // Suggestion shortcuts get a fixed icon built from the given context
                            // and skip the icon cache.
                            if (hashCode == 1197722116 && type.equals("suggestion")) {
                                Context context = (Context) arg;
                                return SuggestionIconCompanion.create(context);
                            }
                        } else if (type.equals("quickSearch")) {
                            // A quick-search shortcut without a package name skips the cache
                            // lookup and uses the generic icon.
                            String packageName = sesameShortcut.packageName;
                            IconBitmap iconBitmap = null;
                            if (packageName != null) {
                                String componentName = sesameShortcut.componentName;
                                ComponentName flatComp;
                                String className;
                                // A missing or unparsable component string leaves className null,
                                // so only the package-wide icon is looked up.
                                if (componentName != null
                                        && (flatComp = ComponentName.unflattenFromString(componentName)) != null) {
                                    className = flatComp.getClassName();
                                } else {
                                    className = null;
                                }
                                IconCache iconCache = shortcutIcon.iconRepository.getIconCache();
                                // The user's serial number is part of the lookup, so each profile
                                // has separate cached icons for the same package.
                                long serial = ((UserProfile) shortcutIcon.user).serialNumber;
                                IconDatabase db = iconCache.database;
                                // prefer the icon stored for the exact component, then the one for the package
                                byte[] iconBytes = (byte[]) DatabaseQuery.run(db, true, false,
                                        new DatabaseQueryBlock(2, serial, packageName, className));
                                // The package-wide fallback query runs only when a
                                // component-specific query was possible and found nothing; with a
                                // null className the first query already asked for it.
                                if (iconBytes == null && className != null) {
                                    iconBytes = (byte[]) DatabaseQuery.run(db, true, false,
                                            new DatabaseQueryBlock(2, serial, packageName, null));
                                }
                                // An empty blob is treated like a missing one, and no decode is
                                // attempted.
                                if (iconBytes != null && iconBytes.length != 0) {
                                    Bitmap bitmap = null;
                                    try {
                                        bitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length, null);
                                    } catch (IllegalArgumentException unused) {
                                        // undecodable data falls back to the regular icon
                                    }
                                    if (bitmap != null) {
                                        iconBitmap = new IconBitmap(bitmap);
                                    }
                                }
                            }
                            // Any quick-search miss falls through to the generic path shared by
                            // all other types.
                            if (iconBitmap != null) {
                                return iconBitmap;
                            }
                        }
                        // Builds the icon from the shortcut's URI, label and package, then shapes
                        // and sizes it with the current icon style through the provider's factory;
                        // the trailing 4 is passed unchanged.
                        Drawable icon = shortcutIcon.iconLoader.createIcon(sesameShortcut.iconUri,
                                sesameShortcut.plainLabel, sesameShortcut.packageName);
                        return IconFactory.createIcon(((IconProvider) shortcutIcon.iconProvider).getFactory(), icon,
                                shortcutIcon.iconStyle.shape, ((IconSizeSource) shortcutIcon.iconSize).getSize(), 4);
                    }
                case 8:
                    {
                        kotlinx.coroutines.CoroutineScope state = (kotlinx.coroutines.CoroutineScope) this.receiver;
                        ResultKt.throwOnFailure(result);
                        ShizukuManager shizukuManager = (ShizukuManager) arg;
                        // The scope is stored on the manager first, then a follow-up task is
                        // started on the manager's own scope without waiting for it.
                        shizukuManager.state = state;
                        Coroutines.launch((TaskScope) shizukuManager.scope, null, 0, new ManagerTask(shizukuManager, null, 19), 3);
                        return unit;
                    }
                case 9:
                    ResultKt.throwOnFailure(result);
                    // Same loader as case 3, here with the pinned-shortcut manager and 4.
                    return ItemShortcuts.load((PinnedShortcutManager) this.receiver, (AppItem) arg, 4);
                case 10:
                    {
                        PinnedShortcutManager pinnedShortcutManager = (PinnedShortcutManager) this.receiver;
                        PinRequest pinRequest = (PinRequest) arg;
                        ShortcutInfo shortcutInfo = pinRequest.shortcutInfo;
                        ResultKt.throwOnFailure(result);
                        RoomShortcut roomShortcut;
                        try {
                            RoomShortcuts roomShortcuts = pinnedShortcutManager.roomShortcuts;
                            String packageName = shortcutInfo.getPackage();
                            String id = shortcutInfo.getId();
                            long userSerial = pinRequest.getUserSerial();
                            // The stored shortcut is found by package, shortcut id and the
                            // request's user serial together, so equal ids from different users
                            // stay apart.
                            roomShortcut = (RoomShortcut) DatabaseQuery.run(roomShortcuts.database, true, false,
                                    new DatabaseQueryBlock(packageName, id, userSerial, roomShortcuts, 5));
                        } catch (SQLException e) {
                            // A database error becomes a ShortcutCreationException with 1 as its
                            // last argument, and a missing row below one with 2, so callers can
                            // tell the two cases apart.
                            throw new ShortcutCreationException(null, e, 1);
                        }
                        if (roomShortcut == null) {
                            throw new ShortcutCreationException("Shortcut not found", null, 2);
                        }
                        // Only a row that was found reaches the mapper, which turns it into the
                        // returned shortcut.
                        return pinnedShortcutManager.shortcutMapper.map(roomShortcut);
                    }
                case 11:
                    ResultKt.throwOnFailure(result);
                    // Picks the layer filter for this request from the source's layers.
                    return LayerFilter.forLayer(((LayerSource) this.receiver).layers, (LayerRequest) arg);
                case 12:
                    {
                        ResultKt.throwOnFailure(result);
                        AppUseIdRepository repository = (AppUseIdRepository) this.receiver;
                        String key = (String) arg;
                        try {
                            // The query result is boxed as a Long; an SQLException is logged and
                            // the case returns null instead of failing.
                            long longValue = ((Number) DatabaseQuery.run(repository.store.database, true, false,
                                    new DatabaseTask(key, 0))).longValue();
                            value = Long.valueOf(longValue);
                        } catch (SQLException e) {
                            ErrorLogger.log(e);
                        }
                        return value;
                    }
                case 13:
                    {
                        ResultKt.throwOnFailure(result);
                        LauncherNotification notification = (LauncherNotification) arg;
                        // Applies the notification to the handler's target through the update
                        // helper; the case returns Unit.
                        NotificationUpdates.apply(((NotificationHandler) this.receiver).target, notification,
                                new NotificationUpdateCallback(2));
                        return unit;
                    }
                case 14:
                    {
                        ResultKt.throwOnFailure(result);
                        ThemeController controller = ((ColorSelection) this.receiver).controller;
                        ColorChoice choice = (ColorChoice) arg;
                        int color;
                        // DefaultColor maps to 0 and CustomColor to its own color; any other
                        // subtype reaches Unreachable.fail. The chosen color is then applied with
                        // false as the second argument.
                        if (choice instanceof DefaultColor) {
                            color = 0;
                        } else {
                            if (!(choice instanceof CustomColor)) {
                                Unreachable.fail();
                                return null;
                            }
                            color = ((CustomColor) choice).color;
                        }
                        ((ThemeManager) controller).applyAccentColor(color, false);
                        return unit;
                    }
                case 15:
                    {
                        ResultKt.throwOnFailure(result);
                        WallpaperImporter importer = (WallpaperImporter) this.receiver;
                        ContentResolver contentResolver = importer.context.getContentResolver();
                        Uri uri = ((ImportRequest) arg).uri;
                        // The image is decoded first; a null bitmap means unsupported or corrupt
                        // data and throws, and closeFinally closes the stream with that error
                        // attached.
                        InputStream stream = contentResolver.openInputStream(uri);
                        if (stream != null) {
                            Bitmap bitmap;
                            try {
                                bitmap = BitmapFactory.decodeStream(stream);
                                if (bitmap == null) {
                                    throw new IllegalArgumentException("failed to decode bitmap");
                                }
                            } catch (Throwable error) {
                                CommonUtils.closeFinally(stream, error);
                                throw error;
                            }
                            // Closed before the second open, so only one stream for this Uri is
                            // open at a time.
                            stream.close();
                            // the image is opened a second time to read its metadata
                            InputStream metadataStream = contentResolver.openInputStream(uri);
                            if (metadataStream != null) {
                                ImageMetadata metadata;
                                try {
                                    metadata = new ImageMetadata(metadataStream);
                                } catch (Throwable error) {
                                    CommonUtils.closeFinally(metadataStream, error);
                                    throw error;
                                }
                                metadataStream.close();
                                // The decoded bitmap and its metadata go together to process, and
                                // its result becomes the case's return value.
                                value = WallpaperImporter.process(importer, bitmap, metadata);
                            } else {
                                // A second open that returns null is reported through
                                // failRequired.
                                Preconditions.failRequired("Required value was null.");
                            }
                        } else {
                            // A first open that returns null is reported the same way, before any
                            // decoding.
                            Preconditions.failRequired("Required value was null.");
                        }
                        return value;
                    }
                case 16:
                    // The theme file body lives in readThemeFile, which returns its own wrapped
                    // result.
                    return readThemeFile(result);
                case 17:
                    {
                        TaskScope scope = (TaskScope) this.receiver;
                        ResultKt.throwOnFailure(result);
                        ThemesActivity activity = (ThemesActivity) arg;
                        // One job is launched per collected theme component, all on this scope and
                        // running concurrently; the list of jobs is returned without joining any
                        // of them.
                        ThemeConfig themeConfig = activity.getThemesViewModel().themeConfig;
                        ArrayList components = ThemeComponents.collect(themeConfig);
                        // sizeOrDefault gives the list its starting capacity from the collection,
                        // with 10 passed as the fallback.
                        ArrayList deferredDeleteJobs = new ArrayList<>(CollectionsUtil.sizeOrDefault(components, 10));
                        for (Object element : components) {
                            LauncherItem component = (LauncherItem) element;
                            deferredDeleteJobs.add(Coroutines.launch(scope, null, 0,
                                    new ComponentTask(component, activity, null, 6), 3));
                        }
                        return deferredDeleteJobs;
                    }
                case 18:
                    ResultKt.throwOnFailure(result);
                    try {
                        // listFiles returns null when the directory is missing or cannot be
                        // listed; in that case the case returns null instead of Unit.
                        File[] listFiles = ((ThemeManager) this.receiver).themesDir.getValue().listFiles();
                        if (listFiles != null) {
                            Set names = (Set) arg;
                            // delete every file that is no longer referenced
                            for (File file : listFiles) {
                                // Only regular files are removed, and subdirectories are kept; the
                                // boolean from delete is ignored, so a file that cannot be removed
                                // is left without error.
                                if (file.isFile() && !names.contains(file.getName())) {
                                    file.delete();
                                }
                            }
                        } else {
                            unit = null;
                        }
                    } catch (SecurityException e) {
                        // A SecurityException while listing or deleting is logged, and the case
                        // still returns Unit.
                        ErrorLogger.log(e);
                    }
                    return unit;
                case 19:
                    ResultKt.throwOnFailure(result);
                    // Renders the drawable with the renderer's icon factory and converts the
                    // result to a bitmap; the numeric arguments are passed unchanged.
                    return CommonUtils.toBitmap(IconRenderer.render(((IconProvider) ((IconRenderer) this.receiver).iconProvider)
                            .getFactory(), (Drawable) arg, null, false, 14), 0, 3);
                case 20:
                    ResultKt.throwOnFailure(result);
                    // Returns whatever the survey API's submit gives for this key.
                    return ((SurveyManager) this.receiver).api.submit((ItemKey) arg);
                case 21:
                    ResultKt.throwOnFailure(result);
                    // Looks up an already imported font by name through the importer.
                    return ((FontImporter) this.receiver).findFont((String) arg);
                case 22:
                    {
                        ResultKt.throwOnFailure(result);
                        FontImporter importer = (FontImporter) this.receiver;
                        Context context = importer.context;
                        Uri uri = (Uri) arg;
                        // The resolver's display name and size come back together; null info gives
                        // a null result.
                        FileInfo info = ContentFiles.queryFileInfo(context, uri);
                        if (info != null) {
                            String name = (String) info.displayName;
                            // accept only plain file names up to 15 MB
                            if (name != null && name.equals(new File(name).getName())
                                    && info.size <= 15000000L) {
                                InputStream stream = null;
                                try {
                                    // Opening fails quietly for a missing or forbidden file, which
                                    // leaves stream null and the result null.
                                    stream = context.getContentResolver().openInputStream(uri);
                                } catch (FileNotFoundException | SecurityException unused) {
                                    // an unreadable file is treated as missing
                                }
                                if (stream != null) {
                                    // The importer receives the opened stream together with the
                                    // checked plain name.
                                    value = FontImporter.importFont(importer, stream, name);
                                }
                            }
                        }
                        return value;
                    }
                case 23:
                    {
                        ResultKt.throwOnFailure(result);
                        Matrix matrix = new Matrix();
                        WallpaperCropView cropView = (WallpaperCropView) this.receiver;
                        // The crop rectangle is in view coordinates, and the inverted view matrix
                        // maps it back to bitmap pixels. For example, a view matrix that scales by
                        // 2 turns a crop of (100,100)-(300,300) into (50,50)-(150,150), which
                        // gives a 100x100 bitmap taken from (50,50).
                        if (cropView.viewMatrix.invert(matrix)) {
                            RectF rectF = new RectF();
                            matrix.mapRect(rectF, cropView.cropRect);
                            // Left, top, width and height are each rounded on their own;
                            // createBitmap throws if the rounded rectangle reaches outside the
                            // source bitmap.
                            value = Bitmap.createBitmap((Bitmap) arg, MathUtils.roundToInt(rectF.left),
                                    MathUtils.roundToInt(rectF.top),
                                    MathUtils.roundToInt(rectF.width()),
                                    MathUtils.roundToInt(rectF.height()));
                        } else {
                            // A singular matrix, such as one with zero scale, cannot be inverted,
                            // so the crop is refused through failState.
                            Preconditions.failState("transformation matrix is not invertible");
                        }
                        return value;
                    }
                case 24:
                    {
                        WallpaperUpdate update = (WallpaperUpdate) this.receiver;
                        ResultKt.throwOnFailure(result);
                        WallpaperAnalytics analytics = (WallpaperAnalytics) arg;
                        StoredProperty lastWallpaperType = analytics.lastWallpaperType;
                        WallpaperOrigin source = update.source;
                        // With tracking on, the wallpaper origin is mapped to a label, and the
                        // label is sent only when it differs from the stored one, so repeated
                        // updates of the same kind send it once. With tracking off, the stored
                        // label is cleared so the next tracked update reports again.
                        if (((AnalyticsSettings) analytics.settings).isTrackingEnabled()) {
                            String wallpaperType;
                            if (source instanceof ExternalWallpaper) {
                                wallpaperType = "External";
                            } else if (source instanceof UserWallpaper) {
                                wallpaperType = "User";
                            } else if (source instanceof ThemeWallpaper) {
                                wallpaperType = "Theme";
                            } else {
                                // Any origin outside the four known kinds reaches
                                // Unreachable.fail.
                                if (!(source instanceof CollectionWallpaper)) {
                                    Unreachable.fail();
                                    return null;
                                }
                                wallpaperType = "WallpaperCollection";
                            }
                            if (!Equality.areEqual((String) lastWallpaperType.get(), wallpaperType)) {
                                ((AnalyticsTracker) analytics.tracker).setUserProperty("WallpaperType", wallpaperType);
                                lastWallpaperType.set(wallpaperType);
                            }
                        } else {
                            if (lastWallpaperType.get() != null) {
                                lastWallpaperType.set(null);
                            }
                        }
                        return unit;
                    }
                case 25:
                    {
                        ResultKt.throwOnFailure(result);
                        LocationProvider resolver = ((LocationPickerModel) this.receiver).resolver;
                        Coordinates coordinates = (Coordinates) arg;
                        // Reverse-geocodes the coordinates through the picker model's resolver.
                        return resolver.reverseGeocode(coordinates);
                    }
                case 26:
                    {
                        ResultKt.throwOnFailure(result);
                        LocationProvider resolver = ((LocationSettings) this.receiver).resolver;
                        Coordinates coordinates = (Coordinates) arg;
                        // Reverse-geocodes the coordinates through the settings' resolver.
                        return resolver.reverseGeocode(coordinates);
                    }
                case 27:
                    {
                        ResultKt.throwOnFailure(result);
                        LocationProvider resolver = ((LocationSettings) this.receiver).resolver;
                        String query = (String) arg;
                        BackupService geocodingResolver = (BackupService) resolver;
                        // Asks the platform geocoder for at most 3 matches in the default locale;
                        // the call blocks while the lookup runs, and an IOException it throws
                        // leaves through rethrow.
                        Iterable fromLocationName = new Geocoder(geocodingResolver.context,
                                Locale.getDefault()).getFromLocationName(query, 3);
                        List usable;
                        if (fromLocationName != null) {
                            ArrayList filtered = new ArrayList<>();
                            usable = filtered;
                            // keep only addresses with coordinates and a readable name
                            for (Object match : fromLocationName) {
                                Address candidate = (Address) match;
                                if (candidate.hasLatitude() && candidate.hasLongitude()) {
                                    String formatted = AppUtils2.getAddressLabel(candidate);
                                    if (formatted != null && formatted.length() != 0) {
                                        filtered.add(match);
                                    }
                                }
                            }
                        } else {
                            usable = null;
                        }
                        // A null list becomes the shared empty list, so firstOrNull returns null
                        // and the case returns null.
                        Address address = (Address) CollectionSorter.firstOrNull(usable == null
                                ? EmptyListHolder.EMPTY : usable);
                        // The first usable address is returned along with its coordinates narrowed
                        // from double to float.
                        return address != null
                                ? new GeocodeResult(new Coordinates((float) address.getLatitude(),
                                (float) address.getLongitude()), address) : value;
                    }
                case 28:
                    {
                        ResultKt.throwOnFailure(result);
                        LocationProvider resolver = ((LocationSettings) this.receiver).resolver;
                        // A platform Location is converted to Coordinates first, then
                        // reverse-geocoded as in case 26.
                        Coordinates coordinates = new Coordinates((Location) arg);
                        return resolver.reverseGeocode(coordinates);
                    }
                default:
                    {
                        ResultKt.throwOnFailure(result);
                        // Finds the app items for the widget's key and takes the first one; a
                        // missing item or a null label gives an empty string, never null.
                        ItemSource itemSource = ((WidgetBackupHelper) this.receiver).itemSource;
                        ItemKey itemKey = ((WidgetEntry) arg).itemKey;
                        AppItem item = (AppItem) CollectionSorter.firstOrNull(((ItemRepository) itemSource)
                                .findItems(itemKey, false));
                        if (item != null) {
                            value = item.label;
                        }
                        return value == null ? "" : value;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a fresh instance for a new run with the same caseIndex and argument. For cases 4, 5,
     * 8, 17 and 24, the value passed in becomes the receiver, because those bodies use the scope
     * or value that invoke hands over; the other cases keep this.receiver.
     */
    @Override
    public final Continuation2 create(Continuation2 continuation, Object value) {
        int index = this.caseIndex;
        Object arg = this.argument;
        switch (index) {
            case 0:
                return new LauncherTaskContinuation((PermissionRequester) this.receiver, (String) arg, continuation, 0);
            case 1:
                return new LauncherTaskContinuation((PurchaseManager) this.receiver, (List) arg, continuation, 1);
            case 2:
                return new LauncherTaskContinuation((ApplyIconsCallback) this.receiver, (LauncherItem) arg, continuation, 2);
            case 3:
                return new LauncherTaskContinuation((ApplyIconsCallback) this.receiver, (AppItem) arg, continuation, 3);
            case 4:
                {
                    LauncherTaskContinuation task = new LauncherTaskContinuation((PrivacyPromptController) arg, continuation, 4);
                    task.receiver = value;
                    return task;
                }
            case 5:
                {
                    LauncherTaskContinuation task = new LauncherTaskContinuation((ContinuationInterface) arg, continuation, 5);
                    task.receiver = value;
                    return task;
                }
            case 6:
                return new LauncherTaskContinuation((ConnectionErrorHandler) this.receiver,
                        (ServerConnectionException) arg, continuation, 6);
            case 7:
                return new LauncherTaskContinuation((ShortcutIcon) this.receiver, (Context) arg, continuation, 7);
            case 8:
                {
                    LauncherTaskContinuation task = new LauncherTaskContinuation((ShizukuManager) arg, continuation, 8);
                    task.receiver = value;
                    return task;
                }
            case 9:
                return new LauncherTaskContinuation((PinnedShortcutManager) this.receiver, (LauncherItem) arg,
                        continuation, 9);
            case 10:
                return new LauncherTaskContinuation((PinnedShortcutManager) this.receiver, (PinRequest) arg,
                        continuation, 10);
            case 11:
                return new LauncherTaskContinuation((LayerSource) this.receiver, (LayerRequest) arg, continuation, 11);
            case 12:
                return new LauncherTaskContinuation((AppUseIdRepository) this.receiver, (String) arg, continuation, 12);
            case 13:
                return new LauncherTaskContinuation((NotificationHandler) this.receiver, (LauncherNotification) arg,
                        continuation, 13);
            case 14:
                return new LauncherTaskContinuation((ColorSelection) this.receiver, (ColorChoice) arg, continuation, 14);
            case 15:
                return new LauncherTaskContinuation((WallpaperImporter) this.receiver, (ImportRequest) arg,
                        continuation, 15);
            case 16:
                return new LauncherTaskContinuation((ThemeFileReader) this.receiver, (Uri) arg, continuation, 16);
            case 17:
                {
                    LauncherTaskContinuation task = new LauncherTaskContinuation((ThemesActivity) arg, continuation, 17);
                    task.receiver = value;
                    return task;
                }
            case 18:
                return new LauncherTaskContinuation((ThemeManager) this.receiver, (Set) arg, continuation, 18);
            case 19:
                return new LauncherTaskContinuation((IconRenderer) this.receiver, (Drawable) arg, continuation, 19);
            case 20:
                return new LauncherTaskContinuation((SurveyManager) this.receiver, (ItemKey) arg, continuation, 20);
            case 21:
                return new LauncherTaskContinuation((FontImporter) this.receiver, (String) arg, continuation, 21);
            case 22:
                return new LauncherTaskContinuation((FontImporter) this.receiver, (Uri) arg, continuation, 22);
            case 23:
                return new LauncherTaskContinuation((WallpaperCropView) this.receiver, (Bitmap) arg, continuation, 23);
            case 24:
                {
                    LauncherTaskContinuation task = new LauncherTaskContinuation((WallpaperAnalytics) arg, continuation, 24);
                    task.receiver = value;
                    return task;
                }
            case 25:
                return new LauncherTaskContinuation((LocationPickerModel) this.receiver, (Coordinates) arg,
                        continuation, 25);
            case 26:
                return new LauncherTaskContinuation((LocationSettings) this.receiver, (Coordinates) arg, continuation, 26);
            case 27:
                return new LauncherTaskContinuation((LocationSettings) this.receiver, (String) arg, continuation, 27);
            case 28:
                return new LauncherTaskContinuation((LocationSettings) this.receiver, (Location) arg, continuation, 28);
            default:
                // Any index above 28 is rebuilt with 29, so it keeps running the widget-label
                // default body.
                return new LauncherTaskContinuation((WidgetBackupHelper) this.receiver, (WidgetEntry) arg,
                        continuation, 29);
        }
    }

    /** continuation: a frame, or kotlinx's own (an adapter) where CoroutineLauncher.runOn or withContext starts a kind. */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each case creates a fresh instance bound to the given scope and runs it at once with
        // Unit. Cases 1, 4, 6, 8, 13, 14 and 24 discard the body's value and return Unit; the
        // others return the body's value.
        int index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 1:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 3:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 4:
                {
                    kotlinx.coroutines.CoroutineScope state = (kotlinx.coroutines.CoroutineScope) scope;
                    ((LauncherTaskContinuation) create((Continuation2) continuation, state)).invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 6:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 8:
                {
                    kotlinx.coroutines.CoroutineScope state = (kotlinx.coroutines.CoroutineScope) scope;
                    ((LauncherTaskContinuation) create((Continuation2) continuation, state)).invokeSuspend(unit);
                    return unit;
                }
            case 9:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 10:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 11:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 12:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 13:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                    return unit;
                }
            case 14:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                    return unit;
                }
            case 15:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 16:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 17:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 18:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 19:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 20:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 21:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 22:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 23:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 24:
                {
                    // Here the first parameter is a WallpaperUpdate rather than a scope; create
                    // stores it as the receiver, and the body reads its source.
                    WallpaperUpdate update = (WallpaperUpdate) scope;
                    ((LauncherTaskContinuation) create((Continuation2) continuation, update)).invokeSuspend(unit);
                    return unit;
                }
            case 25:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 26:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 27:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            case 28:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
            default:
                {
                    TaskScope taskScope = (TaskScope) scope;
                    return ((LauncherTaskContinuation) create((Continuation2) continuation, taskScope)).invokeSuspend(unit);
                }
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable pass through a method that declares none;
        // the RuntimeException return type only lets callers write throw rethrow(...) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
