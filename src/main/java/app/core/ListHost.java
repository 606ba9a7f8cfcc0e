/*
 * Builds and shows one settings page inside the activity's root view. It inflates the page layout,
 * rewinds a new SettingsPageAdapter's back stack to the root screen and pushes the navigator's
 * current screen. It then sets the header title, logo visibility, rubber-band overscroll and list
 * padding. The adapter points back to this host through its owner field, which animateOut clears
 * before fading the page away.
 */
package app.core;

import android.animation.AnimatorInflater;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.MotionLayoutRubberBandChild;
import dralalio.launcher.ui.RubberBandLayout;

import dralalio.launcher.settings.SettingsScreen;

import java.util.Stack;

public final class ListHost {

    public static final ListHostCompanion Companion = new ListHostCompanion();

    public final NavigationController navigator;
    public final SettingsActivity activity;
    public final CoroutineJob settingsState;
    public final LauncherViewModel prefs;
    public final ViewGroup container;
    public final ViewGroup root;
    public final View toolbarBackground;
    public final RecyclerView recyclerView;
    public final SettingsPageAdapter adapter;

    public ListHost(SettingsActivity activity, NavigationController navigator, int flags) {
        // The navigator's current screen must be a PreferenceScreen, or this cast throws
        // ClassCastException.
        PreferenceScreen screen = (PreferenceScreen) navigator.currentScreen;
        // the logo shows unless bit 8 of flags is set
        boolean z = (flags & 8) == 0;
        this.navigator = navigator;
        this.activity = activity;
        this.settingsState = CoroutineLauncher.newJob(Checks.scopeFor(activity));
        this.prefs = activity.getViewModel2();
        ViewGroup viewGroup = activity.rootView;
        if (viewGroup == null) {
            viewGroup = null;
        }
        this.container = viewGroup;
        View view = activity.getLayoutInflater().inflate(R.layout.settings_screen_default, this.container, false);
        this.container.addView(view);
        this.root = (ViewGroup) view;
        this.toolbarBackground = this.root.findViewById(R.id.toolbar_background);
        this.recyclerView = (RecyclerView) this.root.findViewById(R.id.recycler_view);
        SettingsPageAdapter pageAdapter = new SettingsPageAdapter();
        // The page model's observer is detached while the back stack is rewritten and refreshed,
        // and is set to the adapter only once the stack holds the new screen.
        pageAdapter.getPageModel().observer = null;
        Stack stack;
        // unwind the back stack to the root screen before opening this one
        while (true) {
            stack = pageAdapter.backStack;
            // The root screen must already be on the stack: if popping empties it, Stack.peek
            // throws EmptyStackException.
            if (Equality.areEqual(stack.peek(), (PreferenceScreen) SettingsPageAdapter.rootScreen.getValue())) {
                break;
            }
            stack.pop();
        }
        stack.push(screen);
        pageAdapter.content.refresh();
        pageAdapter.getPageModel().observer = pageAdapter;
        pageAdapter.animator = AnimatorInflater.loadStateListAnimator(activity, R.animator.selection_scale_down);
        pageAdapter.owner = this;
        this.adapter = pageAdapter;
        ViewGroup root = this.root;
        RubberBandLayout rubberBand = root.findViewById(R.id.rubber_band_layout);
        MotionLayoutRubberBandChild layout = root.findViewById(R.id.motion_layout);
        View niagaraLogo = root.findViewById(R.id.niagara_logo);
        TextView headerTextView = root.findViewById(R.id.header_text_view);
        CoordinateUtil.bindListener(root, new ActionDispatcher3(3, layout, this));
        layout.setRubberBandLayout(rubberBand);
        if (niagaraLogo != null) {
            // 4 and 0 are View.INVISIBLE and View.VISIBLE, so a hidden logo still keeps its space
            // in the layout.
            int i = 4;
            if (z) {
                i = 0;
            }
            niagaraLogo.setVisibility(i);
        }
        int titleRes = screen.titleRes;
        CharSequence titleStr;
        // A title resource id of -1 means there is none, so the literal title is used instead;
        // with neither, construction stops through JvmHaltError.halt.
        if (titleRes != -1) {
            titleStr = activity.getString(titleRes);
        } else if (screen.title.length() > 0) {
            titleStr = screen.title;
        } else {
            JvmHaltError.halt("no text");
            throw null;
        }
        headerTextView.setText(titleStr);
        RecyclerView listView = this.recyclerView;
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
        this.recyclerView.setAdapter(this.adapter);
        // The padding depends on the toolbar's height, so before the first layout pass the work is
        // handed to a layout-change listener.
        if (!this.recyclerView.isLaidOut() || this.recyclerView.isLayoutRequested()) {
            this.recyclerView.addOnLayoutChangeListener(new RecyclerLayoutListener(this, listView, 2));
        } else {
            final int toolbarBgHeight = this.toolbarBackground.getHeight();
            // The clip starts halfway down the toolbar and has no bottom limit. For example, a
            // toolbar 112 px tall clips from y = 56 and adds 112 px to the top padding, so the
            // first row starts below the toolbar.
            listView.setClipBounds(new Rect(0, toolbarBgHeight / 2, listView.getWidth(), Integer.MAX_VALUE));
            listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop() + toolbarBgHeight, listView.getPaddingRight(), listView.getPaddingBottom());
            listView.scrollToPosition(0);
        }
        listView.setEdgeEffectFactory(new RubberBandEdgeEffectFactory(rubberBand));
    }

    public final void animateOut() {
        // The adapter's owner link is cleared before the 250 ms scale-down and fade to alpha 0,
        // and EmojiTask runs only when that animation ends.
        this.adapter.owner = null;
        this.root.animate().scaleX(0.9345794f).scaleY(0.9345794f).alpha(0.0f).setDuration(250L).setInterpolator(MotionInterpolators.interpolator).setStartDelay(0L).withEndAction(new EmojiTask(22, this));
    }
}
