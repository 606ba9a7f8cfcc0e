package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.LruCache;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.Lifecycle;
import androidx.transition.TransitionManager;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;

import dralalio.launcher.R;
import dralalio.launcher.ui.LoadingAnimationView;

import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlinx.coroutines.CoroutineScope;

/**
 * Full-screen video screen with changelog sections: onCreate reads the arguments, onViewCreated
 * builds the player and wires flows into the views, onResume snapshots player details, and
 * onClosing reports them and returns a fragment result.
 */
public final class FullScreenVideoFragment extends BaseFragment {

    public static final FullScreenVideoCompanion Companion = new FullScreenVideoCompanion();

    /**
     * Set in the static initializer from 200 milliseconds through ListFactory.toDuration, so its
     * unit is whatever that encoding uses, not plain milliseconds.
     */
    public static final long FADE_DURATION;
    /**
     * Set in the static initializer from one second through the same ListFactory.toDuration
     * encoding as FADE_DURATION.
     */
    public static final long CONTROLS_TIMEOUT;
    /** The shortest and longest wait between two position ticks (TickEmitter), in milliseconds (the shortest a guess). */
    public static final long MIN_TICK_DELAY = 200L;
    /**
     * The same one-second span as CONTROLS_TIMEOUT, kept as a plain millisecond count.
     */
    public static final long CONTROLS_TIMEOUT_MS = 1000L;

    /**
     * Required argument "arg_opened_from", sent back as "opened_from" in the close analytics.
     */
    public String openedFrom;
    /**
     * Required parcelable list "arg_sections"; onViewCreated inflates one row per entry.
     */
    public ArrayList<ChangelogSection> sections;
    /**
     * Last position read in onResume, reported by onClosing; stays 0 if the player never reports
     * one.
     */
    public long videoPositionMs;
    public int titleResId;
    /**
     * Required argument "arg_update_id", reported as "update_id".
     */
    public String updateId;
    /**
     * Language of the selected video track, captured in onResume; onClosing omits the key while it
     * is null.
     */
    public String videoLanguage;
    /**
     * Returned to the caller in the "fullScreenVideo" fragment result.
     */
    public boolean hasTappedTryItOut;
    /**
     * elapsedRealtime() taken at the end of a successful onCreate; the base for "screen_time_ms".
     */
    public long startTimeMs;
    /**
     * Created in onViewCreated; onClosing sends analytics only when this is set.
     */
    public VideoPlayer player;
    /**
     * When true, onClosing feeds the remote "rate_prompt_changelog_probability" value to
     * recordProgress.
     */
    public boolean showRatePrompt;
    /**
     * Scope from the view lifecycle owner; onViewCreated sets it before building the player, and
     * every flow is launched into it.
     */
    public CoroutineScope drmSessionManager;
    /**
     * Flipped by toggleSections; chooses the expanded or collapsed constraints.
     */
    public boolean sectionsExpanded;
    /**
     * Required argument "arg_video_url", passed to the player as its source.
     */
    public String videoUrl;

    /**
     * Resolved on first getValue(); onViewCreated casts it to PlayerConfig and passes its three
     * options to the player.
     */
    public final LazyValue playerConfig = LazyFactory.create(1, new VideoFragmentLookup(this, 0));

    /**
     * Cast to MediaDataSources; its dataSourceFactory feeds the DASH source factory.
     */
    public final LazyValue appSettings = LazyFactory.create(1, new VideoFragmentLookup(this, 1));

    public final LazyValue eventsLazy = LazyFactory.create(1, new VideoFragmentLookup(this, 2));
    public final LazyValue displayMetricsLazy = LazyFactory.create(1, new VideoFragmentLookup(this, 3));

    public final LazyValue remoteConfig = LazyFactory.create(1, new VideoFragmentLookup(this, 4));

    /** The fragment's logger (the player's failures). */
    public final LazyValue logger = LazyFactory.create(1, () -> new DefaultLogger("FullScreenVideoFragment"));

    /**
     * Starts as ConnectedState, which onClosing reports as "loading"; onResume replaces it with
     * the player's current state.
     */
    public ConnectionState playerState = ConnectedState.INSTANCE;

    static {
        // Touched only so that its class gets initialized first.
        int initMarker = DurationSupport.classInit;
        FADE_DURATION = ListFactory.toDuration(200, TimeUnitKind.MILLISECONDS);
        CONTROLS_TIMEOUT = ListFactory.toDuration(1, TimeUnitKind.SECONDS);
    }

    public FullScreenVideoFragment() {
        // The layout id handed to the base class supplies every view that onViewCreated looks up.
        super(R.layout.fragment_full_screen_video);
    }

    /**
     * Looks up views, builds the player, fills the sections, attaches listeners and launches six
     * flow collectors that keep the views in step with the player.
     */
    @Override
    public final void onViewCreated(View view) {
        SurfaceView surfaceView = (SurfaceView) view.findViewById(R.id.surface_view);
        View videoScrimTop = view.findViewById(R.id.video_scrim_top);
        View videoScrimBottom = view.findViewById(R.id.video_scrim_bottom);
        Guideline guidelineTop = (Guideline) view.findViewById(R.id.guideline_top);
        Guideline guidelineBottom = (Guideline) view.findViewById(R.id.guideline_bottom);
        LoadingAnimationView loadingAnimationView = (LoadingAnimationView) view.findViewById(
            R.id.loading_animation_view);
        TextView titleText = (TextView) view.findViewById(R.id.title_text);
        ImageView buttonClose = (ImageView) view.findViewById(R.id.button_close);
        ImageView pauseIndicator = (ImageView) view.findViewById(R.id.pause_indicator);
        View backgroundScrim = view.findViewById(R.id.background_scrim);
        LinearLayout sectionsContainer = (LinearLayout) view.findViewById(R.id.sections_container);
        NestedScrollView sectionsScrollView = (NestedScrollView) view.findViewById(R.id.sections_scroll_view);
        ImageView expandIndicator = (ImageView) view.findViewById(R.id.expand_indicator);
        Button buttonPrimary = (Button) view.findViewById(R.id.button_primary);
        Slider playerProgressSlider = (Slider) view.findViewById(R.id.player_progress);
        
        Context context = view.getContext();

        // Must run before the player and the flows are built, as both take this scope.
        this.drmSessionManager = Checks.scopeOf(getViewLifecycleOwner());

        WeakHashMap viewMap = ViewRegistry.VIEW_MAP;
        // Both guidelines go to the insets listener so the layout can follow system insets.
        ViewInsetsKt.setInsetsListener(
            view,
            new GuidelineInsetsListener(guidelineTop, guidelineBottom, 0));
        PlayerConfig config = (PlayerConfig) playerConfig.getValue();
        VideoPlayerCompanion companion = VideoPlayer.Companion;
        final MediaDataSources settings = (MediaDataSources) appSettings.getValue();
        companion.getClass();
        // A DASH factory, so videoUrl is played as a DASH manifest through the configured data
        // source factory.
        final DashMediaSource.Factory mediaSourceFactory = new DashMediaSource.Factory(
            settings.dataSourceFactory);
        String s = this.videoUrl;
        String str = s == null ? null : s;
        Lifecycle lifecycleTracker = getViewLifecycleOwner().getLifecycle();
        final View view2 = backgroundScrim;
        CoroutineScope drmSessionManager = this.drmSessionManager;
        this.player = new VideoPlayer(
            mediaSourceFactory,
            str,
            surfaceView,
            lifecycleTracker,
            drmSessionManager == null ? null : drmSessionManager,
            null,
            true,
            true,
            config.primaryOption,
            config.secondaryOption,
            config.tertiaryOption);
        // The listener receives the root view, background scrim, scroll view and indicator, the
        // same views toggleSections works on.
        surfaceView.setOnClickListener(new WallpaperClickListener(this, view, view2, sectionsScrollView, expandIndicator, 0));
        LruCache lruCache = ScrimDrawables.CACHE;
        // Top and bottom gradients use opposite angles, so each darkens toward its own screen
        // edge.
        videoScrimTop.setBackground(ScrimDrawables.createGradient(-1728053248, -90.0f));
        videoScrimBottom.setBackground(ScrimDrawables.createGradient(-872415232, 90.0f));
        titleText.setText(this.titleResId);
        buttonClose.setOnClickListener(new CloseClickListener(
            4,
            this));
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(context);
        ArrayList<ChangelogSection> arrayList = this.sections;
        if (arrayList == null) {
            arrayList = null;
        }
        // Each section becomes one row holding its title and message, added in list order;
        // inflating with attachToRoot false keeps the container's layout params while addView does
        // the attaching.
        for (ChangelogSection sectionData : arrayList) {
            View viewInflate = layoutInflaterFrom.inflate(
                R.layout.item_changelog_section,
                sectionsContainer,
                false);
            ((TextView) viewInflate.findViewById(R.id.section_title)).setText(sectionData.title);
            ((TextView) viewInflate.findViewById(R.id.section_message)).setText(sectionData.message);
            sectionsContainer.addView(viewInflate);
        }

        // Gestures on the sections scroll view go through this detector, which gets the same views
        // as the surface's tap listener.
        GestureDetector gestureDetector = new GestureDetector(context,
                new SectionsGestureListener(this, view, view2, sectionsScrollView, expandIndicator));
        sectionsScrollView.setOnTouchListener(new ViewTouchListener(0, gestureDetector, this));
        buttonPrimary.setOnClickListener(new ClickActionHandler2(4, this, context));
        playerProgressSlider.setLabelFormatter(new ConsumerTask(1, this));
        
        playerProgressSlider.addOnSliderTouchListener(
                new ProgressSliderListener(this));

        VideoPlayer videoPlayer1 = this.player;
        // Each value from the player's state flow updates the loading animation and the progress
        // slider.
        OnEachFlow loadingFlow = new OnEachFlow(
            new ReadOnlyState((videoPlayer1 == null ? null : videoPlayer1).stateFlow),
            new PlayerStateAction(this, loadingAnimationView, playerProgressSlider, null, 0),
            2);
        CoroutineScope drmSessionManager1 = this.drmSessionManager;
        FlowOps.launchIn(
            loadingFlow,
            drmSessionManager1 == null ? null : drmSessionManager1);

        VideoPlayer videoPlayer2 = this.player;
        // Collects the player's one-off events into this fragment's handler.
        OnEachFlow eventsFlow = new OnEachFlow(
            new ReadOnlyEvents((videoPlayer2 == null ? null : videoPlayer2).eventFlow),
            new SuspendAction(
                this,
                null,
                24),
            2);
        CoroutineScope drmSessionManager2 = this.drmSessionManager;
        FlowOps.launchIn(
            eventsFlow,
            drmSessionManager2 == null ? null : drmSessionManager2);

        VideoPlayer videoPlayer3 = this.player;
        // Combines the state and playback flows so the pause indicator is driven by both together.
        CombinedFlow pauseIndicatorFlow = new CombinedFlow(
            new ReadOnlyState((videoPlayer3 == null ? null : videoPlayer3).stateFlow),
            new ReadOnlyState((videoPlayer3 == null ? null : videoPlayer3).playbackFlow),
            new PauseIndicatorAction(
                pauseIndicator,
                null,
                1),
            0);
        CoroutineScope drmSessionManager3 = this.drmSessionManager;
        FlowOps.launchIn(
            pauseIndicatorFlow,
            drmSessionManager3 == null ? null : drmSessionManager3);

        VideoPlayer videoPlayer4 = this.player;
        // Duration updates go to the slider so its range follows the media length.
        OnEachFlow durationFlow = new OnEachFlow(
            new ReadOnlyState((videoPlayer4 == null ? null : videoPlayer4).durationFlow),
            new SliderRangeAction(this, playerProgressSlider, null, 2),
            2);
        CoroutineScope drmSessionManager4 = this.drmSessionManager;
        FlowOps.launchIn(
            durationFlow,
            drmSessionManager4 == null ? null : drmSessionManager4);

        VideoPlayer videoPlayer5 = this.player;
        final TextView textView = titleText;
        final ImageView imageView = buttonClose;
        final View view3 = videoScrimTop;
        // transformLatest cancels the block running for an older playback value when a newer one
        // arrives, so only the latest state drives the title, close button and top scrim.
        FlowSource titleFlow = FlowOps.transformLatest(
            new ReadOnlyState((videoPlayer5 == null ? null : videoPlayer5).playbackFlow),
            new TitleVisibilityAction(textView, imageView, view3, null));
        CoroutineScope drmSessionManager5 = this.drmSessionManager;
        FlowOps.launchIn(
            titleFlow,
            drmSessionManager5 == null ? null : drmSessionManager5);

        VideoPlayer videoPlayer6 = this.player;
        // mapLatest turns playback updates into slider positions, dropping a mapping still in
        // progress when a newer value comes; the result then sets the slider value.
        FlowSource sliderFlow = FlowOps.mapLatest(
            new ReadOnlyState((videoPlayer6 == null ? null : videoPlayer6).playbackFlow),
            new PositionMapper(this, null));
        SliderValueAction sliderValueAction = new SliderValueAction(
            playerProgressSlider,
            null,
            1);
        OnEachFlow sliderValueFlow = new OnEachFlow(sliderFlow, sliderValueAction, 2);
        CoroutineScope drmSessionManager6 = this.drmSessionManager;
        FlowOps.launchIn(
            sliderValueFlow,
            drmSessionManager6 == null ? null : drmSessionManager6);
    }

    /**
     * Flips sectionsExpanded and animates the switch between a tall sections panel under the close
     * button and a short one capped at the material72 dimension.
     */
    public final void toggleSections(ConstraintLayout constraintLayout, View view, NestedScrollView scrollView, ImageView expandIndicator) {
        int scrollViewId = R.id.sections_scroll_view;
        this.sectionsExpanded = !this.sectionsExpanded;
        // Must come before applyTo so the transition records the old bounds and animates the
        // constraint change.
        TransitionManager.beginDelayedTransition(constraintLayout, null);
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies the current constraints, so only the scroll view's entries below differ.
        constraintSet.clone(constraintLayout);
        if (this.sectionsExpanded) {
            // When expanded, the scroll view's top is anchored below the close button; connect
            // clears the other vertical anchors so they don't compete.
            constraintSet.connect(scrollViewId, ConstraintSet.TOP, R.id.button_close, ConstraintSet.BOTTOM);
            // Height 0 with default height 1 is ConstraintSet's match-constraint-wrap mode: fill
            // between anchors but no taller than the content.
            constraintSet.constrainHeight(scrollViewId, 0);
            constraintSet.constrainDefaultHeight(scrollViewId, 1);
            constraintSet.constrainMaxHeight(scrollViewId, -1);
        } else {
            // Collapsed, the top anchor is removed so the panel sits on its remaining constraints.
            constraintSet.clear(scrollViewId, ConstraintSet.TOP);
            // Wrap content, with the max height below capping it at the material72 dimension.
            constraintSet.constrainHeight(scrollViewId, -2);
            constraintSet.constrainDefaultHeight(scrollViewId, 0);
            int dimensionPixelSize = requireContext().getResources().getDimensionPixelSize(R.dimen.material72);
            constraintSet.constrainMaxHeight(scrollViewId, dimensionPixelSize);
        }
        constraintSet.applyTo(constraintLayout);
        // The indicator points the other way (180 degrees) while expanded.
        expandIndicator.animate().rotation(this.sectionsExpanded ? 180.0f : 0.0f);
        if (this.sectionsExpanded) {
            // The background scrim fades in over 200 ms and out over a slower 250 ms.
            view.animate().alpha(1.0f).setInterpolator(Interpolators.FADE_IN).setDuration(200L);
        } else {
            view.animate().alpha(0.0f).setInterpolator(Interpolators.FADE_OUT).setDuration(250L);
        }
        if (!this.sectionsExpanded) {
            // Collapsing resets the scroll so a later expand starts at the top.
            scrollView.scrollTo(0, 0);
        }
    }

    @Override
    public final void onClosing() {
        int playerState;
        // Without a player (onViewCreated never ran) no analytics are sent, but the result below
        // is still set.
        if (this.player != null) {
            // Each state type maps to a code, then to a string: PlayingState gives 2 and
            // "playing", all three error types give 3 and "error".
            ConnectionState connectionState = this.playerState;
            if (connectionState instanceof ConnectedState) {
                playerState = 1;
            } else if (connectionState instanceof PlayingState) {
                playerState = 2;
            } else if (connectionState instanceof EndedState) {
                playerState = 4;
            } else if (connectionState instanceof ErrorState || connectionState instanceof SourceErrorState || connectionState instanceof PlaybackErrorState) {
                playerState = 3;
            } else {
                // An unknown state type returns here, which also skips the fragment result and
                // super.onClosing.
                ErrorLog.reportUnreachable();
                return;
            }
            Analytics2 analytics = ScreenEvent.Companion;
            Bundle bundle = new Bundle();
            String str = this.updateId;
            String str2 = str == null ? null : str;
            bundle.putString("update_id", str2);
            String str3 = this.openedFrom;
            bundle.putString("opened_from", str3 == null ? null : str3);
            bundle.putString("player_state", playerState != 1 ? playerState != 2 ? playerState != 3 ? playerState != 4 ? null : "ended" : "error" : "playing" : "loading");
            String str4 = this.videoLanguage;
            if (str4 != null) {
                bundle.putString("video_language", str4);
            }
            bundle.putLong("video_position_ms", this.videoPositionMs);
            // Time since onCreate: opened at 10,000 ms and closed at 25,000 ms gives 15,000.
            bundle.putLong("screen_time_ms", SystemClock.elapsedRealtime() - this.startTimeMs);
            analytics.getClass();
            Analytics2.logEvent(bundle, "changelog_watched_video");
        }
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("hasTappedOnTryItOut", this.hasTappedTryItOut);
        // Set before super.onClosing, under "fullScreenVideo", with or without a player.
        FragmentKt.setFragmentResult(this, "fullScreenVideo", bundle2);
        super.onClosing();
        // Runs after the base close; the probability is read from remote config at this moment.
        if (this.showRatePrompt) {
            ((SuspendRunner) this.displayMetricsLazy.getValue()).recordProgress(
                AppConfig2.getDouble((AppConfig2) this.remoteConfig.getValue(),
                    "rate_prompt_changelog_probability"));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The title is optional and falls back to 0.
            this.titleResId = bundle.getInt("arg_title", 0);
            String string = bundle.getString("arg_update_id");
            if (string != null) {
                this.updateId = string;
                String string2 = bundle.getString("arg_video_url");
                if (string2 != null) {
                    this.videoUrl = string2;
                    // The flag selects the class-typed getParcelableArrayList overload, otherwise
                    // the untyped one.
                    ArrayList<ChangelogSection> parcelableArrayList = FeatureFlags.hasTypedBundleApi ? bundle.getParcelableArrayList(
                            "arg_sections", ChangelogSection.class)
                        : bundle.getParcelableArrayList("arg_sections");
                    if (parcelableArrayList != null) {
                        this.sections = parcelableArrayList;
                        String string3 = bundle.getString("arg_opened_from");
                        if (string3 != null) {
                            this.openedFrom = string3;
                            // Set only when every required argument was present, so screen time is
                            // measured from a complete setup.
                            this.startTimeMs = SystemClock.elapsedRealtime();
                            return;
                        } else {
                            Requirements.fail("Required value was null.");
                            return;
                        }
                    }
                    Requirements.fail("Required value was null.");
                    return;
                }
                Requirements.fail("Required value was null.");
                return;
            }
            Requirements.fail("Required value was null.");
            return;
        }
        // With no arguments the problem is only logged and creation carries on with every field at
        // its default.
        Logger3.error("Fragment ", this, " does not have any arguments.");
    }

    @Override
    public final void onResume() {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            this.playerState = (ConnectionState) videoPlayer.stateFlow.getValue();
            VideoPlayer videoPlayer2 = this.player;
            ExoPlayer exoPlayer = (videoPlayer2 == null ? null : videoPlayer2).exoPlayer;
            // Command 30 is COMMAND_GET_TRACKS in media3; without it the track list isn't read and
            // videoLanguage stays as before.
            if (exoPlayer.isCommandAvailable(30)) {
                Object next = null;
                List<Tracks.Group> groups = exoPlayer.getCurrentTracks().getGroups();
                int size = groups.size();
                for (int index = 0; index < size; index++) {
                    Object next2 = groups.get(index);
                    // Type 2 is C.TRACK_TYPE_VIDEO; the first group that is a video group with a
                    // selection wins.
                    if (((Tracks.Group) next2).getType() == 2) {
                        boolean anySelected = ((Tracks.Group) next2).isSelected();
                        if (anySelected) {
                            next = next2;
                            break;
                        }
                    }
                }
                Tracks.Group selectedGroup = (Tracks.Group) next;
                if (selectedGroup != null) {
                    int i = selectedGroup.length;
                    // The first selected track in that group gives the language, which the format
                    // may leave null.
                    for (int i2 = 0; i2 < i; i2++) {
                        if (selectedGroup.isTrackSelected(i2)) {
                            this.videoLanguage = selectedGroup.getTrackFormat(i2).language;
                            break;
                        }
                    }
                }
            }
            // Command 16 is COMMAND_GET_CURRENT_MEDIA_ITEM, which media3 requires before reading
            // the current position.
            if (exoPlayer.isCommandAvailable(16)) {
                // The current playback position is reported.
                this.videoPositionMs = exoPlayer.getCurrentPosition();
            }
        }
        // The base resume runs after the snapshot is taken.
        super.onResume();
    }
}
