/*
 * Shows and drives one media session as a launcher list item. It reads metadata and playback state
 * from the MediaController held by the host state, and binds title, subtitle, artwork and a
 * play/pause icon into a PlaybackViewHolder. Play, pause, skip and stop go out through the
 * session's transport controls, and clicks also start spring animations on the buttons and the
 * row. updatePlaybackState keeps the cached isPlaying flag and can ask the presenter to rebind
 * through refresh. bind launches one artwork task per rebind and cancels the one the holder had
 * before.
 */
package app.core;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.theming.ThemeManager;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import kotlinx.coroutines.Job;

public final class MediaHsiItem extends BaseItem implements OrderedItem, EventCallbacks {

    public static final MediaHsiCompanion Companion = new MediaHsiCompanion();

    public static final long SHORT_DELAY = ListFactory.toDuration(250, TimeUnitKind.MILLISECONDS);
    /**
     * Durations built by ListFactory.toDuration. bind uses LONG_DELAY to judge whether
     * lastUpdateTime is stale, and SKIP_WINDOW to judge whether a previous-track skip was recent.
     */
    public static final long LONG_DELAY = ListFactory.toDuration(300, TimeUnitKind.MILLISECONDS);
    public static final long SKIP_WINDOW = ListFactory.toDuration(5, TimeUnitKind.SECONDS);

    /**
     * loadArtwork tries these metadata keys in this order and stops at the first one that decodes
     * to a bitmap, so album art wins over general art, and general art wins over the display icon.
     */
    public static final String[] ART_URI_KEYS = new String[]{
            MediaMetadata.METADATA_KEY_ALBUM_ART_URI,
            MediaMetadata.METADATA_KEY_ART_URI,
            MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI,
    };

    public final DataEvent hostState;
    public final ColorListener presenter;
    public final Context context;
    public final Callbacks callbacks;
    public final ThemeTarget themer;
    public final TaskScope scope;
    public final Listener2 dispatcher;
    public final AccessibilityNode host;
    public final Clock2 clock;
    public final int viewType;
    public final boolean enabled;
    public final int columnSpan;

    /**
     * Boxed so null can mean unknown; updatePlaybackState treats null as different from any real
     * state. The constructor starts it at TRUE, so a session with no playback state shows the
     * pause icon.
     */
    public Boolean isPlaying;
    public NotificationEntry playbackHost;
    public final MediaController controller;

    public final int sessionFlags;
    public final MediaController.TransportControls transportControls;
    public final Spring playSpring;
    public final Spring skipSpring;
    public final Spring idleSpring;
    public final SessionCallback sessionCallback;
    public MediaDescription description;
    /**
     * bind compares this against the bitmap already on the cover view to skip redundant rebinds.
     */
    public Bitmap cachedBitmap;

    /**
     * Timestamps on the SystemClock.elapsedRealtime scale. skipTrack sets lastPrevTime and
     * lastNextTime, and bind compares all three against the delay constants.
     */
    public long lastUpdateTime;
    public long lastPrevTime;
    public long lastNextTime;
    public Job artworkJob;
    public ArtworkTarget artworkTarget;

    public MediaHsiItem(
            DataEvent hostState,
            ColorListener presenter,
            Context context,
            Callbacks callbacks,
            ThemeTarget themer,
            TaskScope scope,
            Listener2 dispatcher,
            AccessibilityNode host,
            Clock2 clock) {
        super(45);
        this.hostState = hostState;
        this.presenter = presenter;
        this.context = context;
        this.callbacks = callbacks;
        this.themer = themer;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.host = host;
        this.clock = clock;
        // Controller, flags and notification entry come from the host state. The description is
        // read once from the current metadata and stays null when the session has none.
        controller = hostState.controller;
        sessionFlags = hostState.flags;
        transportControls = controller.getTransportControls();
        playbackHost = hostState.entry;

        MediaMetadata metadata = controller.getMetadata();
        description = metadata != null ? metadata.getDescription() : null;
        // Damping below 1 lets the springs overshoot. playSpring rests at 1 and is stiffer (400)
        // for the play button. skipSpring and idleSpring rest at 0 and drive the skip buttons and
        // the whole row.
        playSpring = new Spring(1.0f);
        playSpring.setDamping(0.6f);
        playSpring.setStiffness(400f);
        skipSpring = new Spring(0.0f);
        skipSpring.setDamping(0.6f);
        skipSpring.setStiffness(200f);
        idleSpring = new Spring(0.0f);
        idleSpring.setDamping(0.55f);
        idleSpring.setStiffness(200f);
        viewType = 6;
        enabled = true;
        columnSpan = 3;
        sessionCallback = new SessionCallback(this);
        // Set before reading the state because updatePlaybackState with animateBind false only
        // touches this field. A buffering or absent state leaves it TRUE.
        isPlaying = Boolean.TRUE;
        PlaybackState state = controller.getPlaybackState();
        if (state != null) {
            updatePlaybackState(state, false);
        }
        // The initial state is read before the callback is registered. After that the item is a
        // listener on both the controller and the theme manager.
        controller.registerCallback(sessionCallback);
        ((ThemeManager) themer).listeners.addListener(this);
    }

    @Override
    public final void onStart() {
        // Clears the artwork target, then rebinds through adapter.refreshItem without the animated
        // payload path.
        artworkTarget = null;
        refresh(false);
    }

    @Override
    public final int getGroup() {
        return viewType;
    }

    @Override
    public final boolean isVisible() {
        return enabled;
    }

    @Override
    public final boolean onSelect(int position) {
        // A dismissible notification entry is simply dismissed and its result returned. Otherwise
        // the session is stopped first, so it is already stopped even on the false return when no
        // notification listener exists.
        logAction(2);
        if (playbackHost.isDismissible) {
            return playbackHost.dismiss(callbacks);
        }
        transportControls.stop();
        NotificationListener listener = NotificationListenerHolder.getInstance();
        if (listener == null) {
            ErrorReporter.report(new IllegalStateException("Listener is null"));
            return false;
        }
        // Record the stopped session with the notification listener's session tracker.
        MediaSessionTracker tracker = listener.mediaTracker;
        Set<String> stoppedPackages = tracker.blockedPackages;
        String packageName = controller.getPackageName();
        // The tracker's sets are replaced by enlarged copies instead of being mutated. Insertion
        // order is kept, and an already blocked package or controller is not added twice. For
        // example, three blocked packages give a new set sized by mapCapacity for four.
        LinkedHashSet<String> packages = new LinkedHashSet<>(ObjectUtil.mapCapacity(stoppedPackages.size() + 1));
        packages.addAll(stoppedPackages);
        packages.add(packageName);
        tracker.blockedPackages = packages;
        Set<MediaController> stoppedControllers = tracker.pendingControllers;
        LinkedHashSet<MediaController> controllers =
                new LinkedHashSet<>(ObjectUtil.mapCapacity(stoppedControllers.size() + 1));
        controllers.addAll(stoppedControllers);
        controllers.add(controller);
        tracker.pendingControllers = controllers;
        // Attaches a ControllerCallback to the stopped controller, then feeds the tracker's
        // current controllers back through updateControllers.
        controller.registerCallback(new ControllerCallback(tracker, controller));
        tracker.updateControllers(tracker.controllers);
        return true;
    }

    @Override
    public final void onClick(ItemBinder binder, CoroutineScopeHolder holder, View view) {
        View rootView = holder.itemView;
        int id = view.getId();
        if (id == R.id.action_skip_previous) {
            skipTrack(rootView, false);
        } else if (id == R.id.action_skip_next) {
            skipTrack(rootView, true);
        } else if (id == R.id.action_play) {
            // Decides from the cached flag, not from the controller. A null flag counts as not
            // playing and sends play.
            boolean isPlayingValue = Boolean.TRUE.equals(isPlaying);
            if (isPlayingValue) {
                transportControls.pause();
                logAction(9);
            } else {
                transportControls.play();
                logAction(8);
            }
            // Velocities scale with the device's minimum fling velocity. With a minimum of 50
            // px/s, fling is -2.5 and skip is -125. The start and end buttons get opposite
            // velocities and spring back to 0, while the play button's translation and rotation
            // settle at 1.
            float fling = -(float) ViewConfiguration.get(view.getContext()).getScaledMinimumFlingVelocity() * 0.05f;
            float skip = -(float) ViewConfiguration.get(view.getContext()).getScaledMinimumFlingVelocity() * 2.5f;
            PlaybackViewHolder playback = (PlaybackViewHolder) holder;
            BannerState first = new BannerState(view, BannerState.TRANSLATION_Y);
            first.spring = playSpring;
            first.velocity = fling;
            first.animateTo(1.0f);
            BannerState second = new BannerState(view, BannerState.ROTATION);
            second.spring = playSpring;
            second.velocity = fling;
            second.animateTo(1.0f);
            BannerState start = new BannerState(playback.startButton, BannerState.TRANSLATION_X);
            start.spring = skipSpring;
            start.velocity = -skip;
            start.animateTo(0.0f);
            BannerState end = new BannerState(playback.endButton, BannerState.TRANSLATION_X);
            end.spring = skipSpring;
            end.velocity = skip;
            end.animateTo(0.0f);
        } else {
            // The click is not timed: the list controller's timer here (PrivateSpaceController.timer, with a click
            // tracker's beginClick on the app's key) is that controller's private frame timer, and no file shows a click tracker.
            opened:
            {
                // Falls back in order: the notification's content intent, then the session
                // activity with window options, then ClickFallbackTask. A successful send leaves
                // the labelled block, and a cancelled PendingIntent falls through to the task.
                if (!playbackHost.sendContentIntent(callbacks, view, false)) {
                    PendingIntent sessionActivity = controller.getSessionActivity();
                    if (sessionActivity != null) {
                        Bundle activityOptions = WindowHelper.makeOptions(view, context);
                        try {
                            sessionActivity.send(context, 0, null, null, null, null, activityOptions);
                            break opened;
                        } catch (PendingIntent.CanceledException ignored) {
                            // falls through to the fallback task below
                        }
                    }
                    ClickFallbackTask fallback = new ClickFallbackTask(this, null, 0);
                    CoroutineLauncher.launch(scope, null, 0, fallback, 3);
                }
            }
            // Logged whichever way the open attempt went.
            logAction(1);
        }
        // Reached by every click branch, including skip and play/pause.
        Analytics2.logEvent(AnalyticsEvent.Companion, "interact_media_hsi");
    }

    @Override
    public final boolean onLongClick(EventDispatcher2 adapter, CoroutineScopeHolder holder, View view) {
        // Posts a SettingsTask onto the navigator's main handler and always consumes the long
        // press.
        SettingsScreen2 settings = dispatcher.getSettingsScreen();
        SearchScreen navigator = settings.navigator;
        SettingsTask task = new SettingsTask(settings, 5);
        navigator.mainHandler.post(task);
        return true;
    }

    @Override
    public final int compareTo(Object o) {
        // Any other type fails the cast with ClassCastException.
        return compareOrder((OrderedItem) o);
    }

    @Override
    public final void bind(CoroutineScopeHolder holder) {
        // Any other holder is reported through Preconditions.require and nothing is bound.
        if (!(holder instanceof PlaybackViewHolder)) {
            Preconditions.require("Failed requirement.");
            return;
        }
        Bitmap bitmap = cachedBitmap;
        // A missing title or subtitle becomes "" so the equality checks against the TextView text
        // below work.
        String title = description != null && description.getTitle() != null
                ? ObjectUtil.requireLabel(description.getTitle()) : null;
        if (title == null) {
            title = "";
        }
        String subtitle = description != null && description.getSubtitle() != null
                ? ObjectUtil.requireLabel(description.getSubtitle()) : null;
        if (subtitle == null) {
            subtitle = "";
        }
        PlaybackViewHolder playback = (PlaybackViewHolder) holder;
        boolean playing = Boolean.TRUE.equals(isPlaying);
        // The icon is updated before the early return, so a play/pause toggle alone rebinds
        // without relaunching the artwork task.
        playback.playPauseIcon.setImageDrawable(playing
                ? playback.pauseDrawable : playback.playDrawable);
        // Skips the work only when a cached bitmap exists, the cover already shows it and both
        // texts match. The cover drawable is assumed to be a MediaArtDrawable.
        if (bitmap != null
                && Objects.equals(((MediaArtDrawable) playback.coverView.getDrawable()).bitmap, bitmap)
                && Objects.equals(playback.titleView.getText(), title)
                && Objects.equals(playback.subtitleView.getText(), subtitle)) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        boolean artworkStale = !CoordinateUtil.isWithinWindow(lastUpdateTime, LONG_DELAY, now);
        // Requires the previous skip to be the later of the two skips. If a next skip came after
        // it, prevRecently is false however recent the previous skip was.
        boolean prevRecently = CoordinateUtil.isWithinWindow(lastPrevTime, SKIP_WINDOW, now)
                && lastPrevTime > lastNextTime;
        BindArtworkTask task = new BindArtworkTask(holder, title, subtitle, artworkStale, this, prevRecently,
                bitmap, null);
        // The new job is launched first, then the holder's earlier job is cancelled, so only the
        // latest bind's task stays attached to the view.
        Job job = CoroutineLauncher.launch(scope, null, 0, task, 3);
        Job pendingJob = playback.pendingJob;
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        playback.pendingJob = job;
    }

    @Override
    public final int getColumnSpan() {
        return columnSpan;
    }

    @Override
    public final int getSequence() {
        return 0;
    }

    public final void updatePlaybackState(PlaybackState state, boolean animateBind) {
        // Buffering is ignored entirely, so the icon keeps its last play/pause state while
        // buffering.
        if (state.getState() == PlaybackState.STATE_BUFFERING) {
            return;
        }
        boolean playing = state.getState() == PlaybackState.STATE_PLAYING;
        Boolean previous = isPlaying;
        // Only an actual change touches the flag. For example, PAUSED while the flag is TRUE sets
        // it FALSE and, with animateBind, calls refresh(true).
        if (previous == null || !previous.equals(playing)) {
            isPlaying = playing;
            if (animateBind) {
                refresh(true);
            }
        }
    }

    public final void refresh(boolean animate) {
        // Does nothing until the presenter is ready or while this item is missing from
        // presenter.widgets. Animated rebinds send notifyItemChanged with a payload; the others do
        // a full refreshItem.
        if (presenter.isReady()) {
            int position = ListFactory.indexOfItem(presenter.widgets, this, presenter.itemComparator);
            if (position >= 0) {
                PageAdapter adapter = presenter.adapter;
                if (animate) {
                    Integer payload = 2;
                    adapter.recycler.notifyItemChanged(position, payload, 1);
                    return;
                }
                adapter.refreshItem(position);
            }
        }
    }

    public final void skipTrack(View rootView, boolean next) {
        // The XOR swaps directions in right-to-left layouts. For example, next=true with
        // isRtl=true gives forward=false, so skipToPrevious is sent and lastPrevTime is set.
        boolean forward = next ^ ContextHelper.isRtl;
        if (forward) {
            transportControls.skipToNext();
            lastNextTime = SystemClock.elapsedRealtime();
            logAction(11);
        } else {
            transportControls.skipToPrevious();
            lastPrevTime = SystemClock.elapsedRealtime();
            logAction(10);
        }
        // curve is negative, so a forward skip kicks the row right and a backward skip kicks it
        // left, and idleSpring returns it to 0.
        float curve = -(float) ViewConfiguration.get(rootView.getContext()).getScaledMinimumFlingVelocity() * 5.0f;
        BannerState animation = new BannerState(rootView, BannerState.TRANSLATION_X);
        animation.spring = idleSpring;
        animation.velocity = forward ? -curve : curve;
        animation.animateTo(0.0f);
    }

    public static void logAction(int action) {
        // Every action code from this item is logged under the same two fixed labels.
        LauncherApp.logEvent(action, 2, "favorites", "media_player");
    }

    public static final BitmapIconDrawable loadArtwork(MediaHsiItem item) {
        // Returns null when the flag is off, the session has no metadata, or no key yields a
        // bitmap. A decode failure is logged and the next key is tried.
        if (FeatureFlags.isMediaHsiEnabled) {
            MediaMetadata metadata = item.controller.getMetadata();
            if (metadata != null) {
                for (String key : ART_URI_KEYS) {
                    Bitmap bitmap = null;
                    String uriValue = metadata.getString(key);
                    if (!TextUtils.isEmpty(uriValue)) {
                        Uri uri = Uri.parse(uriValue);
                        // Only local URIs that the publishing app may read itself are decoded here.
                        if (uri.getScheme() != null
                                && isReadableByPublisher(item, uri)
                                && (StringMatcher.matches(uri.getScheme(), ContentResolver.SCHEME_CONTENT, false)
                                        || StringMatcher.matches(uri.getScheme(), ContentResolver.SCHEME_ANDROID_RESOURCE, false)
                                        || StringMatcher.matches(uri.getScheme(), ContentResolver.SCHEME_FILE, false))) {
                            ImageDecoder.Source source = ImageDecoder.createSource(item.context.getContentResolver(), uri);
                            try {
                                // The software allocator keeps the result from being a hardware
                                // bitmap, whose pixels cannot be read back.
                                bitmap = ImageDecoder.decodeBitmap(source,
                                        (decoder, info, decodedSource) -> useSoftwareAllocator(decoder));
                            } catch (IOException | RuntimeException e) {
                                AppLog.logger.error(e, "Unable to load bitmap");
                            }
                        }
                    }
                    if (bitmap != null) {
                        return new BitmapIconDrawable(bitmap);
                    }
                }
            }
        }
        return null;
    }

    private static boolean isReadableByPublisher(MediaHsiItem item, Uri uri) {
        // android.resource URIs are accepted outright. Other schemes pass only if the publishing
        // package's uid holds read permission on the URI, checked with pid -1.
        if (StringMatcher.matches(uri.getScheme(), ContentResolver.SCHEME_ANDROID_RESOURCE, false)) {
            return true;
        }
        try {
            int uid = item.context.getPackageManager().getPackageUid(item.controller.getPackageName(), 0);
            return item.context.checkUriPermission(uri, -1, uid, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    == PackageManager.PERMISSION_GRANTED;
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled or unknown publishing package makes the URI unreadable.
            return false;
        }
    }

    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    @Override
    public final String toString() {
        // Fixed text that carries none of the item's state.
        return "Mhsi()";
    }
}
