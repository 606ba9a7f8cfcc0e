/*
 * Runs one of 30 different coroutine bodies, chosen by a fixed index, inside a single
 * suspend-lambda class shared by many unrelated callers. Each instance holds the index, one value
 * captured when it was built and an optional receiver. The first call goes to invoke, which asks
 * create for a fresh copy bound to the new continuation, then resumes that copy through
 * invokeSuspend. invokeSuspend checks the resume result and then runs the body for its index. That
 * body bitmap encoding, onboarding stage changes, icon lookups, XML suggestion parsing,
 * notification rows written to the database and paywall startup. Any throwable from a body is
 * rethrown unchecked, so the caller receives it unchanged.
 */
package core;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import androidx.media3.exoplayer.ExoPlayer;

import app.core.*;

import dralalio.launcher.R;
import dralalio.launcher.niagarald.LauncherContext;
import dralalio.launcher.notification.NotificationCategory;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.exception.PvException;

import com.google.android.material.slider.Slider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * A body needs at most two objects, so each one keeps them in capturedValue and receiver and reads
 * them back with casts that depend on resumeIndex. A cast that does not match the stored object
 * throws ClassCastException only when the body runs.
 */
public final class SuspendBlock extends SuspendLambdaBase
        implements SuspendFunction {

    /**
     * Picks the branch in create, invoke and invokeSuspend. Any value outside 0 to 28 falls to the
     * default branch, and create rebuilds those blocks with index 29.
     */
    public final int resumeIndex;
    /**
     * The value fixed at construction, such as a Bitmap for index 0 or a Context for index 3. Its
     * meaning and type depend entirely on resumeIndex.
     */
    public final Object capturedValue;
    /**
     * Left mutable so create can set it after construction on the blocks whose body runs on the
     * value passed to invoke, such as the OutputStream for index 0.
     */
    public Object receiver;

    /**
     * Used for blocks whose receiver is filled in later by create. The receiver stays null until
     * then.
     */
    public SuspendBlock(
            Object capturedValue,
            Continuation2 continuation,
            int index
    ) {
        // Passes 2 to the base together with the continuation that will receive the body's
        // completion.
        super(2, continuation);
        this.resumeIndex = index;
        this.capturedValue = capturedValue;
    }

    /**
     * Used for blocks whose receiver is known at construction and copied unchanged into every
     * fresh block made by create.
     */
    public SuspendBlock(
            Object receiver,
            Object capturedValue,
            Continuation2 continuation,
            int index
    ) {
        super(2, continuation);
        this.resumeIndex = index;
        this.receiver = receiver;
        this.capturedValue = capturedValue;
    }


    /**
     * Returns a new block, so the template instance is never resumed or changed. For example, a
     * block with index 0 holding a bitmap, given an OutputStream, yields a new index-0 block with
     * that bitmap as capturedValue and the stream as receiver.
     */
    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        switch (this.resumeIndex) {
            // Indexes 0, 1, 3, 5, 6, 13, 14, 16, 17, 18, 19, 26 and 27 use this shape: the
            // captured value carries over and the invoke argument becomes the receiver.
            case 0:
                SuspendBlock writeBlock = new SuspendBlock((Bitmap) this.capturedValue, completion, 0);
                writeBlock.receiver = value;
                return writeBlock;
            case 1:
                SuspendBlock eventBlock = new SuspendBlock((FirstStartFragment) this.capturedValue, completion, 1);
                eventBlock.receiver = value;
                return eventBlock;
            // Indexes 2, 4, 7 to 12, 15, 20 to 25, 28 and the default use this shape: both stored
            // objects are copied and the value argument is ignored. For these, the scope passed to
            // invoke never reaches the body.
            case 2:
                return new SuspendBlock(
                        (FullScreenVideoFragment) receiver, (Slider) capturedValue, completion, 2);
            case 3:
                SuspendBlock playGmsBlock =
                        new SuspendBlock((Context) capturedValue, completion, 3);
                playGmsBlock.receiver = value;
                return playGmsBlock;
            case 4:
                return new SuspendBlock(
                        (SearchParams) receiver, (HttpRequest) capturedValue, completion, 4);
            case 5:
                SuspendBlock splashGoBlock =
                        new SuspendBlock((SplashStep) capturedValue, completion, 5);
                splashGoBlock.receiver = value;
                return splashGoBlock;
            case 6:
                SuspendBlock wrapperBlock =
                        new SuspendBlock((TaskWrapper) capturedValue, completion, 6);
                wrapperBlock.receiver = value;
                return wrapperBlock;
            case 7:
                return new SuspendBlock(
                        (IconPackDownloadManager) receiver,
                        (ScaledIconDrawable) capturedValue,
                        completion,
                        7
                );
            case 8:
                return new SuspendBlock(
                        (ThemeIconLoader) receiver, (String) capturedValue, completion, 8);
            case 9:
                return new SuspendBlock(
                        (ThemeIconLoader) receiver,
                        (ScaledIconDrawable) capturedValue,
                        completion,
                        9
                );
            case 10:
                return new SuspendBlock(
                        (PackageQuery) receiver, (String) capturedValue, completion, 10);
            case 11:
                return new SuspendBlock(
                        (ActionController) receiver, (String) capturedValue, completion, 11);
            case 12:
                return new SuspendBlock(
                        (app.core.PackageInfo) receiver, (String) capturedValue, completion, 12);
            case 13:
                SuspendBlock fragmentBlock =
                        new SuspendBlock((ThemeDetailFragment) capturedValue, completion, 13);
                fragmentBlock.receiver = value;
                return fragmentBlock;
            case 14:
                SuspendBlock requestBlock =
                        new SuspendBlock((SchedulerConfig) capturedValue, completion, 14);
                requestBlock.receiver = value;
                return requestBlock;
            case 15:
                return new SuspendBlock(
                        (BackendClient) receiver, (ApiClient) capturedValue, completion, 15);
            case 16:
                SuspendBlock dispatchBlock =
                        new SuspendBlock((TaskDispatcher2) capturedValue, completion, 16);
                dispatchBlock.receiver = value;
                return dispatchBlock;
            case 17:
                SuspendBlock syncBlock = new SuspendBlock((ActionHost) capturedValue, completion, 17);
                syncBlock.receiver = value;
                return syncBlock;
            case 18:
                SuspendBlock sessionBlock =
                        new SuspendBlock((androidx.lifecycle.LifecycleCoroutineScopeImpl) capturedValue, completion, 18);
                sessionBlock.receiver = value;
                return sessionBlock;
            case 19:
                SuspendBlock scopeBlock = new SuspendBlock((ScopeRef) capturedValue, completion, 19);
                scopeBlock.receiver = value;
                return scopeBlock;
            case 20:
                return new SuspendBlock(
                        (EmailVerifier) receiver, (Intent) capturedValue, completion, 20);
            case 21:
                return new SuspendBlock(
                        (LauncherContext) receiver,
                        (HttpRequest) capturedValue,
                        completion,
                        21);
            case 22:
                return new SuspendBlock(
                        (LauncherContext) receiver,
                        (Failure2) capturedValue,
                        completion,
                        22);
            case 23:
                return new SuspendBlock(
                        (String) receiver, (PurchaseKeys) capturedValue, completion, 23);
            case 24:
                return new SuspendBlock(
                        (File) receiver, (Failure2) capturedValue, completion, 24);
            case 25:
                return new SuspendBlock(
                        (NotificationEntry) receiver,
                        (NotificationListener) capturedValue,
                        completion,
                        25
                );
            case 26:
                SuspendBlock builderBlock =
                        new SuspendBlock((ValueHolder) capturedValue, completion, 26);
                builderBlock.receiver = value;
                return builderBlock;
            case 27:
                SuspendBlock paywallBlock =
                        new SuspendBlock(
                                (OnboardingPaywallController) capturedValue, completion, 27);
                paywallBlock.receiver = value;
                return paywallBlock;
            case 28:
                return new SuspendBlock(
                        (OnboardingPaywallController) receiver,
                        (Registry) capturedValue,
                        completion
                        , 28);
            // Catches every index not listed above. The new block is always labelled 29, so a
            // later call takes the default branch of invokeSuspend as well.
            default:
                return new SuspendBlock(
                        (PermissionRequester) receiver,
                        (ScaledIconDrawable) capturedValue,
                        completion,
                        29
                );
        }
    }

    /**
     * Entry point used when the lambda is called with an argument and a continuation. It casts the
     * argument only to check its expected type, builds a fresh block through create and resumes it
     * at once with Unit.
     */
    @Override
    public final Object invoke(Object firstArg, Object continuation) {
        switch (this.resumeIndex) {
            case 0:
                // Indexes 0, 1, 2, 5, 6, 13 to 15, 17, 18, 21, 22 and 25 to 28 discard whatever
                // invokeSuspend returns and report Unit. Only the branches written as "return
                // …invokeSuspend" pass the body's value or suspension marker back to the caller.
                OutputStream stream = (OutputStream) firstArg;
                ((SuspendBlock) create((Continuation2) continuation, stream)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ConnectionState conState = (ConnectionState) firstArg;
                ((SuspendBlock) create((Continuation2) continuation, conState)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ValueHolder2 valueHolder2 = (ValueHolder2) firstArg;
                ((SuspendBlock) create((Continuation2) continuation, valueHolder2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                CoroutineScope cycleScope = (CoroutineScope) firstArg;
                // Returns the body's Boolean result, which says whether the extended-access
                // permission belongs to the expected package.
                return ((SuspendBlock) create((Continuation2) continuation, cycleScope)).invokeSuspend(Unit.INSTANCE);
            case 4:
                CoroutineScope scope = (CoroutineScope) firstArg;
                // Returns the parsed suggestion list, or an empty list when parsing fails.
                return ((SuspendBlock) create((Continuation2) continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 5:
                CallArgs callArgs = (CallArgs) firstArg;
                ((SuspendBlock) create((Continuation2) continuation, callArgs)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                CallArgs args2 = (CallArgs) firstArg;
                ((SuspendBlock) create((Continuation2) continuation, args2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                CoroutineScope writeScope = (CoroutineScope) firstArg;
                return ((SuspendBlock) create((Continuation2) continuation, writeScope)).invokeSuspend(Unit.INSTANCE);
            case 8:
                CoroutineScope loadScope = (CoroutineScope) firstArg;
                return ((SuspendBlock) create((Continuation2) continuation, loadScope)).invokeSuspend(Unit.INSTANCE);
            case 9:
                CoroutineScope loadScope2 = (CoroutineScope) firstArg;
                return ((SuspendBlock) create((Continuation2) continuation, loadScope2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                CoroutineScope loadScope3 = (CoroutineScope) firstArg;
                return ((SuspendBlock) create((Continuation2) continuation, loadScope3)).invokeSuspend(Unit.INSTANCE);
            case 11:
                CoroutineScope actionScope = (CoroutineScope) firstArg;
                return ((SuspendBlock) create((Continuation2) continuation, actionScope)).invokeSuspend(Unit.INSTANCE);
            case 12:
                CoroutineScope iconScope = (CoroutineScope) firstArg;
                return ((SuspendBlock) create((Continuation2) continuation, iconScope)).invokeSuspend(Unit.INSTANCE);
            case 13:
                CoroutineScope fragmentScope = (CoroutineScope) firstArg;
                ((SuspendBlock) create((Continuation2) continuation, fragmentScope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                CallArgs loadArgs = (CallArgs) firstArg;
                ((SuspendBlock) create((Continuation2) continuation, loadArgs)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                CoroutineScope requestScope = (CoroutineScope) firstArg;
                ((SuspendBlock) create((Continuation2) continuation, requestScope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                CoroutineScope launchScope = (CoroutineScope) firstArg;
                // Returns whatever the blocking call in body 16 produced.
                return ((SuspendBlock) create((Continuation2) continuation, launchScope)).invokeSuspend(Unit.INSTANCE);
            case 17:
                CallArgs syncCaller = (CallArgs) firstArg;
                ((SuspendBlock) create((Continuation2) continuation, syncCaller)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                CoroutineScope stateScope = (CoroutineScope) firstArg;
                ((SuspendBlock) create((Continuation2) continuation, stateScope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                CoroutineScope targetScope = (CoroutineScope) firstArg;
                ((SuspendBlock) create((Continuation2) continuation, targetScope)).invokeSuspend(Unit.INSTANCE);
                throw null;
            case 20:
                CoroutineScope emailScope = (CoroutineScope) firstArg;
                return ((SuspendBlock) create((Continuation2) continuation, emailScope)).invokeSuspend(Unit.INSTANCE);
            case 21:
                CoroutineScope fetchScope = (CoroutineScope) firstArg;
                ((SuspendBlock) create((Continuation2) continuation, fetchScope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                CoroutineScope authScope = (CoroutineScope) firstArg;
                ((SuspendBlock) create((Continuation2) continuation, authScope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                CoroutineScope refreshScope = (CoroutineScope) firstArg;
                // Returns the session that JwtSessionParser parses from the receiver string.
                return ((SuspendBlock) create((Continuation2) continuation, refreshScope)).invokeSuspend(Unit.INSTANCE);
            case 24:
                CoroutineScope writeScope2 = (CoroutineScope) firstArg;
                // Returns true when the file was written and false after an IOException.
                return ((SuspendBlock) create((Continuation2) continuation, writeScope2)).invokeSuspend(Unit.INSTANCE);
            case 25:
                CoroutineScope topicScope = (CoroutineScope) firstArg;
                ((SuspendBlock) create((Continuation2) continuation, topicScope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                CallArgs args = (CallArgs) firstArg;
                ((SuspendBlock) create((Continuation2) continuation, args)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                CallArgs launchCaller = (CallArgs) firstArg;
                ((SuspendBlock) create((Continuation2) continuation, launchCaller)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                CoroutineScope requestScope2 = (CoroutineScope) firstArg;
                ((SuspendBlock) create((Continuation2) continuation, requestScope2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                CoroutineScope iconScope2 = (CoroutineScope) firstArg;
                return ((SuspendBlock) create((Continuation2) continuation, iconScope2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Every branch first hands the resume result to AppUtils.throwIfFailed and only then does its
     * own work. The body therefore runs only on a result that check lets through.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Catching Throwable here sends every failure, including checked ones such as IOException,
        // through rethrow unchanged.
        try {
            switch (this.resumeIndex) {
                // Encodes the captured bitmap as PNG at quality 100 into the receiver stream. The
                // stream is neither flushed nor closed here, so the caller keeps ownership of it.
                case 0:
                    OutputStream outputStream = (OutputStream) this.receiver;
                    AppUtils.throwIfFailed(result);
                    ((Bitmap) this.capturedValue).compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    return Unit.INSTANCE;
                case 1:
                    // The new connection state is stored on the fragment first, then the stage
                    // changes depending on the state and the current stage.
                    ConnectionState connectionState = (ConnectionState) this.receiver;
                    AppUtils.throwIfFailed(result);
                    FirstStartFragment fragment = (FirstStartFragment) this.capturedValue;
                    fragment.setConnectionState(connectionState);
                    // Transitions: active at stage 3 moves to 4, active at 6 moves to 5, connected
                    // at 4 or 5 moves to 6, and ended at 5 moves to 7 unless terms are visible.
                    // With terms visible, the stage stays at 5 and the video is released instead.
                    // Any other pair leaves the stage as it is.
                    if (EqualityUtils.areEqual(connectionState, ActiveMarker.INSTANCE)
                            && fragment.getStage() == 3) {
                        fragment.setStage(4);
                    } else if (EqualityUtils.areEqual(connectionState, ActiveMarker.INSTANCE)
                            && fragment.getStage() == 6) {
                        fragment.setStage(5);
                    } else if (EqualityUtils.areEqual(connectionState, ConnectedState.INSTANCE)
                            && (fragment.getStage() == 5 || fragment.getStage() == 4)) {
                        fragment.setStage(6);
                    } else if (EqualityUtils.areEqual(connectionState, EndedState.INSTANCE)
                            && fragment.getStage() == 5) {
                        if (fragment.getTermsVisible()) {
                            VideoPlayer player2 = fragment.videoPlayer;
                            // Seeks the fragment's player to 18000 ms before releasing it, with no
                            // stage change.
                            player2.exoPlayer.seekTo(18000L);
                            player2.release();
                        } else {
                            fragment.setStage(7);
                        }
                    }
                    return Unit.INSTANCE;
                case 2:
                    // Resizes the seek slider to the player's current duration, but only when the
                    // player reports command 16 as available.
                    Slider slider = (Slider) this.capturedValue;
                    AppUtils.throwIfFailed(result);
                    VideoPlayer player = ((FullScreenVideoFragment) this.receiver).player;
                    ExoPlayer source = player.exoPlayer;
                    if (source.isCommandAvailable(16)) {
                        long durationUs = source.getDuration();
                        // This sentinel is Long.MIN_VALUE + 1, which Media3 returns while the
                        // duration is unknown, so the slider keeps its old range until a real
                        // length exists.
                        if (durationUs != -9223372036854775807L) {
                            // The value is reset to 0 before the end moves, so it can never lie
                            // above the new end.
                            slider.setValue(0.0f);
                            slider.setValueTo(durationUs);
                        }
                    }
                    return Unit.INSTANCE;
                case 3:
                    AppUtils.throwIfFailed(result);
                    // The result is true only when the permission named by that string exists and
                    // its packageName equals the expected string. A lookup error of any kind
                    // counts as absent.
                    Context playGmsAccess = (Context) this.capturedValue;
                    Object obj;
                    try {
                        obj = playGmsAccess.getPackageManager()
                                .getPermissionInfo("org.microg.gms.EXTENDED_ACCESS", 0);
                    } catch (Throwable permissionError) {
                        // Wrapping the error and mapping it to null below lets a missing
                        // permission and an undeclared one both end in a false result.
                        obj = new Failure(permissionError);
                    }
                    PermissionInfo permissionInfo = (PermissionInfo) (obj instanceof Failure ? null : obj);
                    // true when the permission is declared by the Google Play services package
                    return EqualityUtils.areEqual(
                            permissionInfo != null ? permissionInfo.packageName : null,
                            "com.google.android.gms"
                    );
                case 4:
                    AppUtils.throwIfFailed(result);
                    // Runs the HTTP request through the receiver's query with a text reader, so
                    // the whole response body arrives as one string before any parsing.
                    String response = ((SearchParams) this.receiver).query.execute(
                            (HttpRequest) this.capturedValue, ResponseBodies::readText);
                    Object suggestions;
                    try {
                        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                        parser.setInput(new StringReader(response));
                        ArrayList<String> list = new ArrayList<>();
                        suggestions = list;
                        // Only start tags named "suggestion" are used, and each one contributes
                        // its "data" attribute. For example, two such tags with data "a" and "b"
                        // give the list [a, b].
                        while (parser.next() != XmlPullParser.END_DOCUMENT) {
                            if (parser.getEventType() == XmlPullParser.START_TAG
                                    && EqualityUtils.areEqual(parser.getName(), "suggestion")) {
                                String attributeValue = parser.getAttributeValue(null, "data");
                                if (attributeValue == null) {
                                    // A suggestion tag without data is treated like malformed XML,
                                    // so the catch below handles both cases the same way.
                                    throw new XmlPullParserException("Custom exception: unexpected format");
                                }
                                list.add(attributeValue);
                            }
                        }
                    } catch (XmlPullParserException parseError) {
                        ErrorReporter3.logError(parseError,
                                "Format of Google's suggestion API might have changed");
                        // Items gathered before the error are thrown away, and the caller receives
                        // an empty list rather than a partial one.
                        suggestions = EmptyList.INSTANCE;
                    }
                    return suggestions;
                case 5:
                    // Commits the search screen before running the passed callback, so the
                    // callback sees the committed screen.
                    CallArgs launcherContext = (CallArgs) this.receiver;
                    AppUtils.throwIfFailed(result);
                    SplashStep awake = (SplashStep) this.capturedValue;
                    SearchScreen launcherViewModel = (SearchScreen) awake.model;
                    launcherViewModel.commitScreen();
                    launcherContext.run();
                    return Unit.INSTANCE;
                case 6:
                    // The event bus is unpaused before the callback runs, so events it emits are
                    // not held back.
                    CallArgs eventEmitter = (CallArgs) this.receiver;
                    AppUtils.throwIfFailed(result);
                    TaskWrapper eventHost = (TaskWrapper) this.capturedValue;
                    ((EventBus) eventHost.eventBus).setPaused(false);
                    eventEmitter.run();
                    return Unit.INSTANCE;
                case 7:
                    AppUtils.throwIfFailed(result);
                    // Badges the captured drawable for the current user handle from the manager's
                    // UserCache, passing false and 12 through to IconBadging.badge.
                    IconPackDownloadManager downloadManager = (IconPackDownloadManager) this.receiver;
                    return IconBadging.badge(downloadManager.stateHolder,
                            (ScaledIconDrawable) this.capturedValue,
                            ((UserCache) downloadManager.analytics).myHandle,
                            false,
                            12
                    );
                case 8:
                    AppUtils.throwIfFailed(result);
                    ThemeIconLoader themeIconProvider = (ThemeIconLoader) this.receiver;
                    // Asks the loader's PackageManager for the application icon of the captured
                    // package name. A lookup error goes through the outer catch to the caller.
                    return themeIconProvider.getPackageManager().getApplicationIcon(
                            (String) this.capturedValue);
                case 9:
                    AppUtils.throwIfFailed(result);
                    ThemeIconLoader packProvider = (ThemeIconLoader) this.receiver;
                    // Same badging as body 7, but the state and user handle come from the loader's
                    // getDispatchers and getScope results.
                    return IconBadging.badge(packProvider.getDispatchers(),
                            (ScaledIconDrawable) this.capturedValue,
                            ((UserCache) packProvider.getScope()).myHandle,
                            false,
                            12
                    );
                // Builds a PackageEntry for the captured package id, or returns null when the
                // package is not found, has no applicationInfo or has an empty label.
                case 10:
                    AppUtils.throwIfFailed(result);
                    PackageQuery packageQuery = (PackageQuery) this.receiver;
                    PackageManager packageManager = packageQuery.packageManager;
                    String packageId = (String) this.capturedValue;
                    PackageInfo packageInfo = PackageUtils.getPackageInfo(packageManager, packageId);
                    PackageEntry entry = null;
                    if (packageInfo != null) {
                        PackageItemInfo appInfo = packageInfo.applicationInfo;
                        if (appInfo != null) {
                            CharSequence label = appInfo.loadLabel(packageManager);
                            // An empty label is turned into null so it fails the same check as a
                            // missing one.
                            if (label.length() == 0) {
                                label = null;
                            }
                            if (label != null) {
                                // The last constructor argument is false only for that one exact
                                // package id and true for every other package.
                                boolean isExported = packageId.equals("ginlemon.iconpackstudio.exported");
                                String labelText = label.toString();
                                long versionCode = VersionUtils.getVersionCode(packageInfo);
                                entry = new PackageEntry(versionCode, packageId, labelText, !isExported);
                            }
                        }
                    }
                    return entry;
                case 11:
                    AppUtils.throwIfFailed(result);
                    // Looks up the action for the captured key while holding the controller's
                    // monitor, since the actions map is read under that lock. A null key skips the
                    // lookup and returns null.
                    ActionController actionController = (ActionController) this.receiver;
                    String actionKey = (String) this.capturedValue;
                    ActionEntry action = null;
                    synchronized (actionController) {
                        if (actionKey != null) {
                            action = actionController.actions.get(actionKey);
                        }
                    }
                    return action;
                case 12:
                    AppUtils.throwIfFailed(result);
                    // Resolves a drawable by name from the receiver's resources and package,
                    // returning null when no icon can be found.
                    app.core.PackageInfo packageIconHelper = (app.core.PackageInfo) this.receiver;
                    String iconId = (String) this.capturedValue;
                    int drawableId = 0;
                    // Empty names and names starting with a digit skip resolution entirely and
                    // keep drawableId at 0. For example, "ic_mail" is looked up while "123" is
                    // not.
                    if (iconId.length() != 0 && !Character.isDigit(StringUtils.firstChar(iconId))) {
                        try {
                            drawableId = packageIconHelper.resources.getIdentifier(iconId, "drawable",
                                    packageIconHelper.packageName);
                        } catch (Exception ignored) {
                            // an unresolvable name means there is no icon
                        }
                    }
                    Object drawable = null;
                    // getIdentifier returns 0 for unknown names, so this check also covers names
                    // that were looked up but not found.
                    if (drawableId != 0) {
                        try {
                            drawable = packageIconHelper.resources.getDrawable(drawableId, null);
                        } catch (Resources.NotFoundException ignored) {
                            // a missing drawable means there is no icon
                        } catch (Exception drawableError) {
                            // Other failures are logged but still produce a null icon, not an
                            // exception.
                            ErrorReporter3.logError(drawableError);
                        }
                    }
                    return drawable;
                case 13:
                    // Starts the fragment's loading body in the receiver scope and keeps the Job
                    // in loadJob, so the fragment can cancel or inspect it later.
                    CoroutineScope eventScope = (CoroutineScope) this.receiver;
                    AppUtils.throwIfFailed(result);
                    ThemeDetailFragment eventFragment = (ThemeDetailFragment) this.capturedValue;
                    eventFragment.loadJob = CoroutineLauncher.launch(
                            eventScope,
                            null,
                            0, new ThemeDetailBlock(eventFragment, null, 1),
                            3
                    );
                    return Unit.INSTANCE;
                case 14:
                    CallArgs eventCaller = (CallArgs) this.receiver;
                    AppUtils.throwIfFailed(result);
                    SchedulerConfig schedulerConfig = (SchedulerConfig) this.capturedValue;
                    SearchScreen suggestionsViewModel2 =
                            schedulerConfig.searchScreen;
                    // Marks the search screen inactive and commits it before launching the next
                    // lambda in the config's own scope. That lambda receives the config and the
                    // caller's callback.
                    suggestionsViewModel2.isActive = false;
                    suggestionsViewModel2.commitScreen();
                    CoroutineLauncher.launch(
                            schedulerConfig.scopeHolder.scope, null, 0,
                            new LauncherSuspendLambda(schedulerConfig, eventCaller, null), 3);
                    return Unit.INSTANCE;
                case 15:
                    AppUtils.throwIfFailed(result);
                    // Builds the request from the captured API client and sends it through the
                    // receiver BackendClient with a ResponseHandler created from 2.
                    ApiClient apiClient = (ApiClient) this.capturedValue;
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.apiClient = apiClient;
                    requestBuilder.build();
                    HttpRequest networkRequest = new HttpRequest(requestBuilder.build());
                    ((BackendClient) this.receiver).execute(networkRequest, new ResponseHandler(2));
                    return Unit.INSTANCE;
                case 16:
                    AppUtils.throwIfFailed(result);
                    // Runs the captured dispatcher's blocking call so that cancelling the scope's
                    // Job can interrupt it.
                    kotlin.coroutines.CoroutineContext scopeState = ((CoroutineScope) this.receiver).getCoroutineContext();
                    TaskDispatcher2 activeLaunch = (TaskDispatcher2) this.capturedValue;
                    try {
                        // lets the InterruptedException handler below compile
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // ThreadState is registered as a completion handler on the scope's Job,
                        // and the returned handle is stored so it can be removed later.
                        ThreadState threadState = new ThreadState();
                        threadState.cancelHandle = JobUtils.invokeOnCompletion(JobUtils.getJob(scopeState),
                                true, threadState);
                        AtomicIntegerFieldUpdater stateUpdater = ThreadState.STATE_UPDATER;
                        while (true) {
                            // State 0 passes after a compare-and-set that leaves it at 0, while
                            // states 2 and 3 pass directly. Any other state goes to
                            // ThreadState.invalidState. If the compare-and-set loses a race, the
                            // loop reads the state again.
                            int currentState = stateUpdater.get(threadState);
                            if (currentState != 0) {
                                if (currentState != 2 && currentState != 3) {
                                    ThreadState.invalidState(currentState);
                                    throw null;
                                }
                            } else if (!stateUpdater.compareAndSet(threadState, currentState, 0)) {
                                continue;
                            }
                            try {
                                return activeLaunch.invoke();
                            } finally {
                                // clearInterrupt runs whether the call returns or throws, so the
                                // interrupt handling never outlasts the call.
                                threadState.clearInterrupt();
                            }
                        }
                    } catch (InterruptedException interrupted) {
                        // A thread interrupt caused by the parent being cancelled reaches the
                        // caller as a CancellationException, with the interrupt attached as its
                        // cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(interrupted);
                    }
                case 17:
                    CallArgs launchEmitter = (CallArgs) this.receiver;
                    AppUtils.throwIfFailed(result);
                    ActionHost syncCallback = (ActionHost) this.capturedValue;
                    // Stores the callback on the host before switching screens, so the favourites
                    // step can use it later.
                    syncCallback.callArgs = launchEmitter;
                    SearchScreen vm = (SearchScreen) syncCallback.screen;
                    FavoritesStepConfig cfg = (FavoritesStepConfig) syncCallback.config;
                    // The new favourites step copies label, icon, enabled flag, order and tint
                    // from the host's config, and it reuses the current screen's incoming
                    // transition.
                    vm.switchScreen(new SectionDestination(new FavoritesOnboardingStep(syncCallback,
                            cfg.label, cfg.icon, cfg.enabled, cfg.order, cfg.tint), vm.viewState.transitionIn));
                    return Unit.INSTANCE;
                case 18:
                    AppUtils.throwIfFailed(result);
                    CoroutineScope cyclePipeline = (CoroutineScope) this.receiver;
                    androidx.lifecycle.LifecycleCoroutineScopeImpl stateReceiver = (androidx.lifecycle.LifecycleCoroutineScopeImpl) this.capturedValue;
                    // At or past INITIALIZED, the scope starts observing its lifecycle. Below
                    // that, the scope's job is cancelled; with no job there, nothing happens.
                    if (stateReceiver.getLifecycle$lifecycle_common().getCurrentState()
                            .compareTo(androidx.lifecycle.Lifecycle.State.INITIALIZED) >= 0) {
                        stateReceiver.getLifecycle$lifecycle_common().addObserver(stateReceiver);
                    } else {
                        // Uses the receiver scope's own Job, which may be absent.
                        kotlinx.coroutines.Job job = cyclePipeline.getCoroutineContext().get(kotlinx.coroutines.Job.Key);
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return Unit.INSTANCE;
                case 19:
                    AppUtils.throwIfFailed(result);
                    throw null;
                case 20:
                    AppUtils.throwIfFailed(result);
                    EmailVerifier emailVerifier = (EmailVerifier) this.receiver;
                    Intent emailIntent = (Intent) this.capturedValue;
                    // Chooses the button text for opening mail: no matching app gives the okay
                    // label, and a match value of 0 gives the generic email-app wording. Any other
                    // match names the resolved app by its label.
                    PackageManager lPackageManager = emailVerifier.context.getPackageManager();
                    ResolveInfo resolveInfo = PackageUtils.queryIntent(lPackageManager, emailIntent, false);
                    return resolveInfo == null ? emailVerifier.context.getString(
                            R.string.button_okay) : resolveInfo.match == 0 ? emailVerifier.context
                            .getString(R.string.button_open_app,
                                    emailVerifier.context.getString(R.string.email_app)
                            ) : emailVerifier.context.getString(R.string.button_open_app,
                            resolveInfo.loadLabel(
                                    emailVerifier.context.getPackageManager()
                            ));
                case 21:
                    AppUtils.throwIfFailed(result);
                    ((LauncherContext) this.receiver).backendClient.execute(
                            (HttpRequest) this.capturedValue, new ResponseHandler(2));
                    return Unit.INSTANCE;
                case 22:
                    AppUtils.throwIfFailed(result);
                    Failure2 authFailure = (Failure2) this.capturedValue;
                    LauncherContext niagaraldContext = (LauncherContext) this.receiver;
                    // Passes the captured failure to the static LauncherContext.onFailure together
                    // with the receiver context.
                    LauncherContext.onFailure(niagaraldContext, authFailure);
                    return Unit.INSTANCE;
                case 23:
                    AppUtils.throwIfFailed(result);
                    String jwt = (String) this.receiver;
                    PurchaseKeys offer = (PurchaseKeys) this.capturedValue;
                    // Receiver and captured value are passed straight to the parser, whose result
                    // becomes the block's result.
                    return JwtSessionParser.parseSession(jwt, offer);
                case 24:
                    AppUtils.throwIfFailed(result);
                    // Writes the text of the captured object's jwt field to the receiver file and
                    // reports whether that worked.
                    boolean written = true;
                    try {
                        File file = (File) this.receiver;
                        String text = ((Failure2) this.capturedValue).jwt.toString();
                        Charset charset = AppCharsets.DEFAULT;
                        // A FileNotFoundException from opening the file is an IOException, so it
                        // also ends in false instead of an exception.
                        FileOutputStream fileStream = new FileOutputStream(file);
                        try {
                            StreamUtils.writeText(fileStream, text, charset);
                        } catch (Throwable writeError) {
                            // On a write error the stream is closed with the error kept as
                            // primary, then the error is rethrown. An IOException still ends in
                            // false below, while other throwables reach the caller.
                            CloseableUtils.closeFinally(fileStream, writeError);
                            throw writeError;
                        }
                        fileStream.close();
                    } catch (IOException ioError) {
                        ErrorReporter3.logError(ioError, "Failed to write Niagarald user data");
                        written = false;
                    }
                    return written;
                case 25:
                    // Turns one posted or removed notification into a database row holding flags
                    // and metadata. Nothing is recorded when cancelReason is null or the user has
                    // no serial number.
                    Unit unit = Unit.INSTANCE;
                    AppUtils.throwIfFailed(result);
                    NotificationEntry createCommand = (NotificationEntry) this.receiver;
                    NotificationListener failure = (NotificationListener) this.capturedValue;
                    // Both lazily held services are fetched before any checks run, so they are
                    // resolved even when no row is written.
                    UserProfileService throwable = (UserProfileService) failure.clockRef.getValue();
                    FolderController command = (FolderController) failure.folderRef.getValue();
                    StatusBarNotification stackTraceStartFlag = createCommand.statusBarNotification;
                    PackageKey event = createCommand.packageKey;
                    RankingInfo relationToPackageName = createCommand.content;
                    Notification errorCode = createCommand.notification;
                    Integer state = createCommand.cancelReason;
                    DatabaseRow cycleLabelArguments;
                    if (state != null) {
                        UserHandle handle = event.userHandle;
                        long serialForUser = ((UserCache) throwable).getSerialForUser(handle);
                        // A serial of -1 means the cache has no serial for that user handle, so no
                        // row is built and the body returns Unit.
                        if (serialForUser != -1L) {
                            // Each condition sets its own bit in the packed value. For example, a
                            // dismissible grouped notification that is silent gives 1 | 2 | 0x100
                            // = 0x103, which is 259.
                            int isDisplayed = createCommand.isDismissible ? 1 : 0;
                            if (errorCode.getGroup() != null) {
                                isDisplayed = isDisplayed | 2;
                            }
                            // Bit 4 depends on both FeatureFlags.EXTENDED_FLAGS and bit 4096 of
                            // the notification's own flags.
                            if (FeatureFlags.EXTENDED_FLAGS && (errorCode.flags & 4096) == 4096) {
                                isDisplayed = isDisplayed | 4;
                            }
                            if (relationToPackageName.canShowBadge) {
                                isDisplayed = isDisplayed | 8;
                            }
                            if (createCommand.isConversation) {
                                isDisplayed = isDisplayed | 0x20;
                            }
                            if (createCommand.isGroupConversation) {
                                isDisplayed = isDisplayed | 0x10;
                            }
                            if (relationToPackageName.hasUserSetImportance) {
                                isDisplayed = isDisplayed | 0x40;
                            }
                            if (createCommand.isGroupSummary) {
                                isDisplayed = isDisplayed | 0x80;
                            }
                            if (createCommand.isSilent()) {
                                isDisplayed = isDisplayed | 0x100;
                            }

                            NotificationCategory notificationCategory = createCommand.category;
                            // The notification key's hashCode is stored instead of the key string,
                            // and a missing dismissTime is stored as 0.
                            NotificationFlags reason = new NotificationFlags(
                                    0,
                                    stackTraceStartFlag.getKey().hashCode(),
                                    0L,
                                    stackTraceStartFlag.getPostTime(),
                                    errorCode.when,
                                    createCommand.dismissTime != null ? createCommand.dismissTime.longValue() : 0L,
                                    ((TimeZoneMonitor) command).offsetMillis,
                                    relationToPackageName.importance, relationToPackageName.userSentiment,
                                    state, notificationCategory, isDisplayed);
                            RecordMetadata category = new RecordMetadata(
                                    0L,
                                    serialForUser,
                                    event.packageName,
                                    createCommand.getSubtext(), relationToPackageName.parentChannelId, relationToPackageName.channelName == null ? null : relationToPackageName.channelName.toString());
                            cycleLabelArguments =
                                    new DatabaseRow(reason,
                                            category
                                    );
                        } else {
                            cycleLabelArguments = null;
                        }

                        // The insert runs through DbUtil.execute on the batch database with a
                        // DialogAction built from 22. A SQLException is only logged, so failing to
                        // store never stops notification handling.
                        if (cycleLabelArguments != null) {
                            try {
                                BatchDatabase batchDatabase =
                                        ((Database) failure.databaseRef.getValue()).getBatchDatabase();
                                DbUtil.execute(
                                        batchDatabase.database,
                                        false,
                                        true,
                                        new DialogAction(22, batchDatabase, cycleLabelArguments)
                                );
                            } catch (SQLException type1) {
                                ErrorReporter3.logError(type1);
                            }
                        }
                        return unit;
                    }
                    // A null cancelReason ends here with a null result and no row written.
                    Preconditions.checkNotNull("Required value was null.");
                    return null;
                case 26:
                    CallArgs require = (CallArgs) this.receiver;
                    AppUtils.throwIfFailed(result);
                    ValueHolder dismiss = (ValueHolder) this.capturedValue;
                    ((OnboardingController) dismiss.first).setFlag(
                            true, 1573880L);
                    ThemeStore themeStore = (ThemeStore) dismiss.second;
                    themeStore.pref.setValue(Boolean.FALSE);
                    themeStore.eventBus.updateSubscription(MessageKey.ONBOARDING_CUSTOMIZE_HOME_SCREEN, themeStore);
                    ContextualThemeProvider themeProvider = (ContextualThemeProvider) dismiss.third;
                    themeProvider.legacyPref.setValue(Boolean.FALSE);
                    themeProvider.secondary.updateSubscription(MessageKey.ONBOARDING_CHOOSE_FEATURES, themeProvider);
                    require.run();
                    return Unit.INSTANCE;
                case 27:
                    CallArgs start = (CallArgs) this.receiver;
                    AppUtils.throwIfFailed(result);
                    // The catalog's current upper-position entry, or null, is saved in pendingJob
                    // before the branch, so both paths leave it set.
                    OnboardingPaywallController startStop = (OnboardingPaywallController) this.capturedValue;
                    OnboardingRepository credentials = startStop.onboardingRepository;
                    CatalogState catalogState = startStop.result.source;
                    AppCatalog appCatalog;
                    if (catalogState instanceof AppCatalog) {
                        appCatalog = (AppCatalog) catalogState;
                    } else {
                        appCatalog = null;
                    }
                    CacheKey3 warmUp;
                    Position catalogTier;
                    if (appCatalog != null && (catalogTier = appCatalog.source.upperPosition) != null) {
                        warmUp = catalogTier.current;
                    } else {
                        warmUp = null;
                    }
                    startStop.pendingJob = warmUp;
                    // only a Google Play offer for a purchasable product on a device that is not low on RAM opens the paywall
                    if ((!((DeviceInfoProvider) credentials).getInfo().isLowRam
                            && (warmUp != null && warmUp.source instanceof PurchaseProduct))
                            ? !(warmUp.extra instanceof GooglePlayOffer) : true) {
                        // Here onboarding goes on without a paywall. For example, a low-RAM device
                        // always ends up here, whatever offer the catalog holds.
                        start.run();
                    } else {
                        CredentialRequest device = (CredentialRequest) startStop.analytics;
                        // The paywall flag is cleared first. Loading is true only when the device
                        // state is a failed verification (VerificationFailed).
                        startStop.setPaywallVisible(false);
                        startStop.setLoading(device.state instanceof VerificationFailed);
                        startStop.paywallShown = false;
                        // The callback is kept in onFinished so that onboarding continues only
                        // once the paywall flow ends.
                        startStop.onFinished = start;

                        // Order: listen to the onboarding state, connect billing, switch the screen, drop the
                        // lifecycle observer, then show the onboarding paywall.
                        OnboardingRepository.register(credentials, startStop);
                        device.billing.connect(startStop);
                        SearchScreen searchScreen =
                                startStop.dispatcher;
                        searchScreen.commitScreen();
                        ((ActivityResultDispatcher) startStop.repository).resultBuffer.observers
                                .unregister(startStop.lifecycleObserver);
                        startStop.showOnboardingPaywall();
                    }
                    return Unit.INSTANCE;
                case 28:
                    AppUtils.throwIfFailed(result);
                    // Shows the purchase error as a dialog: the error held by the captured value
                    // goes into a DialogAction built from 25, which is dispatched on the billing
                    // host's context.
                    OnboardingPaywallController listener2 = (OnboardingPaywallController) this.receiver;
                    PurchaseErrorHolder warmUp2 = (PurchaseErrorHolder) this.capturedValue;
                    ControllerHost controllerHost2 = listener2.billing;
                    // Throws ClassCastException unless the captured value is a PurchaseErrorHolder.
                    PvException cpException = warmUp2.error;
                    ActionDispatcher7.dispatch(controllerHost2.context, new DialogAction(
                            25, controllerHost2, cpException));
                    return Unit.INSTANCE;
                default:
                    AppUtils.throwIfFailed(result);
                    // Badges the captured drawable at the size from the receiver's
                    // IconSizeProvider, with no user handle and the arguments false and 14.
                    PermissionRequester designSystemManager = (PermissionRequester) this.receiver;
                    return IconBadging.badge(((IconSizeProvider) designSystemManager.getScope()).getSize(),
                            (ScaledIconDrawable) this.capturedValue,
                            null,
                            false,
                            14
                    );
            }
        } catch (Throwable th) {
            // rethrow always throws, so this throw statement only tells the compiler that the
            // block cannot complete normally.
            throw rethrow(th);
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }
}
