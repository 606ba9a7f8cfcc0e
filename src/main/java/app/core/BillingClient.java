package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

import kotlinx.coroutines.CoroutineScope;

/**
 * A sheet of the Pro purchase screen (PurchaseProActivity.buildPurchaseSheet builds one per purchase
 * state). It inflates its layout into the activity's content container, where it shows at once, and
 * binds its texts in setUp. PurchaseSheet and PurchasePresenter are the names its subclasses and
 * their click handlers give it.
 */
public abstract class BillingClient extends BillingInfoImpl {
    public final PurchaseProActivity activity;
    public final Context context;
    public final Resources resources;
    public final PurchaseScreenArgs screenArgs;
    public final PurchaseScreenArgs purchaseArgs;
    public final View contentView;
    public final CoroutineScope scope;
    public final AnimationSource hapticFeedback;
    public final AnimationSource animationSource;
    /** The app's haptics under the name the leveled plan sheet's buttons read (ButtonClickListener3). */
    public final AnimationSource haptics;
    /**
     * The purchase screen's state (the activity's billing data), under the three names the sheets read
     * it by: the plan list's show-all flag (billingData, appState) and the plan a button selects
     * (navigator).
     */
    public final BillingData billingData;
    public final BillingData appState;
    public final BillingData navigator;
    /** The purchase state under the name the leveled plan sheet's buttons select a plan on (ButtonClickListener3). */
    public final BillingData feedback;

    public BillingClient(PurchaseProActivity activity, PurchaseScreenArgs screenArgs, int layoutRes) {
        super(ActivityScopesKt.activityScope(activity));
        this.activity = activity;
        this.context = activity;
        this.resources = activity.getResources();
        this.screenArgs = screenArgs;
        this.purchaseArgs = screenArgs;
        this.scope = ActivityScopesKt.activityScope(activity);
        this.hapticFeedback = (AnimationSource) CoroutineLauncher.appComponent(activity).resolve(ClassLookup.classOf(AnimationSource.class), null, null);
        this.animationSource = this.hapticFeedback;
        this.haptics = this.hapticFeedback;
        this.billingData = activity.billingData;
        this.appState = this.billingData;
        this.navigator = this.billingData;
        this.feedback = this.billingData;
        ViewGroup container = activity.getContentContainer();
        this.contentView = activity.getLayoutInflater().inflate(layoutRes, container, false);
        container.addView(this.contentView);
    }

    /** The observer that binds textView while the sheet is shown; null when none runs. */
    public ObserverHandle observer;
    /** The text view that the observer binds, once the sheet has one. */
    public TextView textView;

    /** Binds the sheet's texts; subclasses bind their buttons after it. */
    public void setUp() {
        bindHeaderText();
    }

    public void bindHeaderText() {
    }

    /** Shows the sheet's content once the purchase state it was built for is applied (collectPurchaseState). */
    public void start() {
        setUp();
    }

    /** Takes the sheet away before another replaces it: its observer stops and its view leaves the container. */
    public void close() {
        if (observer != null) {
            observer.cancel();
            observer = null;
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
    }

    /** Binds view again when the screen starts while the observer still runs; a sheet with no text to bind ignores it. */
    public void onTextViewReady(TextView view) {
    }

    public TextView getPlanToggleButton() {
        return null;
    }

    /** Whether leaving the screen is allowed while this sheet shows. */
    public boolean canBeExited() {
        return false;
    }
}
