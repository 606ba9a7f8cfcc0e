/*
 * Base for launcher screens. Each destination copies shared services from a ScreenHost, is
 * identified only by its ScreenType, and may have a parent destination. attach registers it with
 * the registry, starts a job in the host scope and joins the host's listeners, and cancel undoes
 * those three steps, so attach must run first. updateVisibility publishes a visibility flag to the
 * host state and, when this destination is the config's current screen, pushes its visible items
 * (or, for HomeFragment, the home items) into the host's item observer.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.Objects;

public abstract class BaseDestination extends ScreenBase implements DataChangeListener {
    public final boolean enabled;
    public CoroutineJob currentJob;
    public final ItemFilter registry;
    public final BaseDestination parent;
    public final LazyValue<Object> lazyConfig;
    public final CoroutineScope parentRef;
    public final CallbackHolder host;
    /**
     * Set by code outside this class; clearPendingRefresh resets it.
     */
    public boolean pendingRefresh;
    public final Context context;
    public final AnimationSource viewCallback;
    public final ScreenType type;
    /**
     * The list pushed into the host's itemsState when this destination is the current screen;
     * starts as the empty list.
     */
    public List visibleItems;
    public final LazyValue<Object> lazyHostState;
    public final VisibilityTarget visibilityObserver;
    public List items;
    public final Emphasis policy;
    public final SharedPreferences preferences;
    public final Dispatcher dispatcher;

    /**
     * Only bit 0x10 of flags is read, and the boolean passed on is always false; e.g. flags 0x11
     * gives a parent, 0x01 gives none.
     */
    public BaseDestination(ScreenHost screenHost, ScreenType screenType2, int[] iArr, int flags) {
        // Flag 0x10 makes the currently shown screen the parent
        this(screenHost, screenType2, iArr, false,
                (flags & 0x10) != 0 ? ((SearchScreen) screenHost.lazyConfig.getValue()).currentScreen : null);
    }

    /**
     * The form the Kotlin screens call (AppDrawerScreen: host, type, list settings, flag, the home navigator). The
     * navigator is no BaseDestination here, so the screen has no parent.
     */
    public BaseDestination(ScreenHost screenHost, ScreenType screenType2, int[] iArr, boolean z, ColorListener home) {
        this(screenHost, screenType2, iArr, z, (BaseDestination) null);
        this.home = home;
    }

    /** The home screen's navigator that a Kotlin screen is made with (AppDrawerScreen), or null. */
    public ColorListener home;

    public final ColorListener navigator() {
        return this.home;
    }

    /**
     * Every shared service comes from the same ScreenHost, so destinations made from one host
     * share its config, host state, registry and scope.
     */
    public BaseDestination(ScreenHost screenHost, ScreenType screenType2, int[] iArr, boolean z, BaseDestination baseDestination) {
        super(iArr, z);
        this.items = EmptyList.INSTANCE;
        this.enabled = true;
        this.visibleItems = EmptyList.INSTANCE;
        this.policy = Emphasis.EMPHASIZED;
        this.type = screenType2;
        this.parent = baseDestination;
        this.lazyConfig = screenHost.lazyConfig;
        this.lazyHostState = screenHost.lazyHostState;
        this.context = screenHost.context;
        this.preferences = screenHost.preferences;
        this.dispatcher = screenHost.dispatcher;
        this.registry = screenHost.registry;
        this.host = screenHost.host;
        this.visibilityObserver = screenHost.visibilityObserver;
        this.viewCallback = screenHost.viewCallback;
        this.parentRef = screenHost.scope;
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public RetainedState createRetainedState() {
        return null;
    }

    public Emphasis getPolicy() {
        return this.policy;
    }

    /**
     * True when the config's current screen matches this destination; a null current screen is
     * compared as null.
     */
    public final boolean isOwnedByParent() {
        BaseDestination baseDestination = getConfig().currentScreen;
        if (baseDestination == null) {
            baseDestination = null;
        }
        return EqualityUtils.areEqual(baseDestination, this);
    }

    public SectionHeader createAnimator() {
        return null;
    }

    public void clearPendingRefresh() {
        this.pendingRefresh = false;
    }

    @Override
    public void onDataChanged(LoadedItem item, List list, List list2, List list3, List list4, boolean z) {
    }

    /**
     * The flag is true unless the host state is active while showing HOME, or is hidden; e.g.
     * active on HOME gives false, and inactive but not hidden gives true.
     */
    public final void updateVisibility() {
        boolean z;
        ItemAdapter hostState = getHostState();
        Observer observer = hostState.visibilityState;
        if ((!hostState.isActive() || hostState.navigator.getCurrentScreen() != ScreenType.HOME) && !hostState.hidden) {
            z = true;
        } else {
            z = false;
        }
        observer.emit(null, Boolean.valueOf(z));
        if (isOwnedByParent()) {
            ItemAdapter hostState2 = getHostState();
            Observer observer2 = hostState2.itemsState;
            if (this instanceof HomeFragment) {
                // HomeFragment swaps to homeItems only once; while showingHomeItems stays true,
                // repeat calls change nothing.
                if (!hostState2.showingHomeItems) {
                    if (!EqualityUtils.areEqual(observer2.getValue(), hostState2.homeItems)) {
                        observer2.setValue(hostState2.homeItems);
                    }
                    hostState2.showingHomeItems = true;
                    return;
                }
                return;
            }
            // Other destinations record themselves as active and clear showingHomeItems, so a
            // later HomeFragment call swaps the home items back in.
            hostState2.activeDestination = this;
            hostState2.showingHomeItems = false;
            // The equality check skips setValue when the observer already holds this list, sparing
            // observers a redundant update.
            if (!EqualityUtils.areEqual(observer2.getValue(), this.visibleItems)) {
                observer2.setValue(this.visibleItems);
            }
        }
    }

    /**
     * currentJob stays null until this runs; the job belongs to the host scope passed in at
     * construction.
     */
    public void attach() {
        ((LauncherModel) this.registry).register(this);
        this.currentJob = CoroutineLauncher.createJob(this.parentRef);
        ((FloatCallback) this.host).listeners.add(this);
    }

    public void performHapticFeedback(View view) {
        ((HapticFeedbackHelper) this.viewCallback).performVirtualKeyHaptic(view);
    }

    /**
     * Visibility is refreshed before dispatching, then this destination's items are handed to the
     * config with the flag true.
     */
    public void detach() {
        updateVisibility();
        Dispatcher dispatcher = this.dispatcher;
        dispatcher.dispatch(this);
        getConfig().submitList(getItems(), true);
    }

    /**
     * Two destinations of the same type are equal even if their items or parents differ; hashCode
     * hashes the same field to stay consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseDestination)) {
            return false;
        }
        return this.type == ((BaseDestination) obj).type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.type);
    }

    public List getItems() {
        return this.items;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public SettingsSection createTransition() {
        return null;
    }

    public final SearchScreen getConfig() {
        return (SearchScreen) this.lazyConfig.getValue();
    }

    public final ItemAdapter getHostState() {
        return (ItemAdapter) this.lazyHostState.getValue();
    }

    /**
     * With a parent, the config is told to switch to it; without one, it commits the current
     * screen, and the config's answer is returned.
     */
    public boolean isNestedInParent() {
        BaseDestination baseDestination = this.parent;
        if (baseDestination != null) {
            return getConfig().switchScreen(baseDestination);
        }
        return getConfig().commitScreen();
    }

    /**
     * This text also appears in the cancellation message built by cancel.
     */
    public final String toString() {
        return "Ls(st=" + this.type + ")";
    }

    /**
     * Cancels the job made in attach with a message naming this destination, then leaves the host
     * listeners and the registry.
     */
    public void cancel() {
        CoroutineJob coroutineJob = this.currentJob;
        if (coroutineJob == null) {
            coroutineJob = null;
        }
        Jobs.cancel(coroutineJob, BundleFactory.cancellationException("Scope of " + this + " cancelled", null));
        ((FloatCallback) this.host).listeners.remove(this);
        ((LauncherModel) this.registry).unregister(this);
    }

    public void onDetach() {
    }

    /**
     * Returns false by default, leaving FAB scroll handling to the caller.
     */
    public boolean onFabScroll(FloatingActionButton floatingActionButton, float f) {
        return false;
    }

    public boolean canScrollTo(int i, int i2) {
        return false;
    }
}
