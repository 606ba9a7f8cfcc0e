/*
 * Shows an access-denied screen whose message and main button follow the current session from the
 * launcher's account model. onCreate inflates the layout, finds the root, the message view and two
 * buttons, and registers the activity as an account listener. It then sets up the negative button
 * and draws the current session through updateState. Later session changes come in through
 * onStateChanged and redraw the same views, and onDestroy removes the listener added in onCreate.
 * A session whose status is done closes the activity.
 */
package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.AccessDeniedCompanion;
import app.core.AccountProvider;
import app.core.AccessDeniedClick;
import app.core.ActivityBase;
import app.core.ClickActionHandler2;
import app.core.DebugInfoReporter;
import app.core.Failure2;
import core.LazyContextInitializer;
import core.LazyFactory;
import app.core.LazyValue;
import app.core.ScreenStateListener;
import app.core.ScreenType;
import app.core.SettingsChangeEvent;

import dralalio.launcher.R;
import dralalio.launcher.niagarald.LauncherContext;

public final class AccessDeniedActivity extends ActivityBase implements ScreenStateListener {

    public static final AccessDeniedCompanion Companion = new AccessDeniedCompanion();
    public final LazyValue launcherLazy;
    public final DebugInfoReporter activityHelper;
    public final ScreenType screen;

    public TextView contentTextView;
    public TextView positiveButton;
    public TextView negativeButton;
    public ViewGroup rootView;

    public AccessDeniedActivity() {
        // The launcher value is resolved on first getValue, in onCreate, and is cast to
        // the account model (LauncherContext) there.
        this.launcherLazy = LazyFactory.create(1, new LazyContextInitializer(0, this));
        this.activityHelper = new DebugInfoReporter(this);
        // The screen type is fixed for every instance and is what getDefaultScreen reports.
        this.screen = ScreenType.ACCESS_DENIED;
    }

    @Override // app.core.ActivityBase
    public final ScreenType getDefaultScreen() {
        return this.screen;
    }

    @Override // app.core.ActivityBase
    public final ViewGroup getContentContainer() {
        // Before onCreate has stored the root view this returns null, so callers must be ready for
        // no container.
        ViewGroup viewGroup = this.rootView;
        if (viewGroup == null) {
            return null;
        }
        return viewGroup;
    }

    /**
     * Settings change events are ignored here; the views are redrawn only from onStateChanged and
     * onCreate.
     */
    @Override // app.core.ScreenStateListener
    public final void onAuthStateChanged(final SettingsChangeEvent authState) {
    }

    /**
     * Sets the message text and the positive button from one session value. A null authState means
     * there is no session, so the button offers sign-in; any non-null state offers refresh-access,
     * with a different click action id (0 or 1).
     */
    public final void updateState(Failure2 authState) {
        TextView it;
        // finish() only schedules the close, so the views below are still updated in this same
        // call.
        if (authState != null && authState.status.done) {
            finish();
        }
        TextView contentTextView = this.contentTextView;
        String str = null;
        if (contentTextView == null) {
            contentTextView = null;
        }

        if (authState != null && authState.message != null) {
            str = authState.message.toString();
        }
        // With no state or no message the text is set to an empty string, so text from an earlier
        // state is cleared.
        if (str == null) {
            str = "";
        }
        contentTextView.setText(str);
        TextView positiveButton = this.positiveButton;
        if (positiveButton != null) {
            it = positiveButton;
        } else {
            it = null;
        }
        // For example, a null session gives the sign-in label with action 0 and returns early; any
        // session object, even one with a null message, falls through to the refresh label with
        // action 1.
        if (authState == null) {
            it.setText(getText(R.string.access_denied_sign_in));
            it.setOnClickListener(new AccessDeniedClick(this, 0));
            return;
        }
        it.setText(getText(R.string.access_denied_refresh_access));
        it.setOnClickListener(new AccessDeniedClick(this, 1));
    }

    @Override // app.core.ScreenStateListener
    public final void onStateChanged(Failure2 authState, boolean isFromError) {
        updateState((authState));
    }

    @Override // app.core.ActivityBase
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById lookups below can find the root and
        // its children.
        setContentView(R.layout.access_denied_activity);
        ViewGroup rootView = (ViewGroup) findViewById(R.id.root_view);
        this.rootView = rootView;
        this.contentTextView = (TextView) (rootView).findViewById(R.id.content_text_view);

        ViewGroup rootView2 = this.rootView;
        if (rootView2 == null) {
            rootView2 = null;
        }
        this.positiveButton = (TextView) (rootView2).findViewById(R.id.button_positive);
        ViewGroup rootView3 = this.rootView;
        if (rootView3 == null) {
            rootView3 = null;
        }
        this.negativeButton = (TextView) (rootView3).findViewById(R.id.button_negative);
        ((LauncherContext) (AccountProvider) this.launcherLazy.getValue()).accountListeners.add(this);

        // By this point the activity is already registered as a listener, so any session change
        // after the first render still reaches updateState.
        TextView negativeButton = this.negativeButton;
        if (negativeButton == null) {
            negativeButton = null;
        }

        negativeButton.setText(getText(R.string.pref_switch_launcher));
        negativeButton.setOnClickListener(new ClickActionHandler2(0, this, negativeButton));
        // Draws the first state from the session held right now instead of waiting for a change
        // event.
        updateState(((LauncherContext) (AccountProvider) this.launcherLazy.getValue()).getSession());
    }

    /**
     * Removing the listener before the base teardown stops the account model from calling back
     * into a destroyed activity. The lazy value was already resolved in onCreate, so this call
     * reuses it.
     */
    @Override
    public void onDestroy() {
        ((LauncherContext) (AccountProvider) this.launcherLazy.getValue()).accountListeners.remove(this);
        super.onDestroy();
    }
}
