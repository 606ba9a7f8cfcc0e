/*
 * Holds one function object that stands in for many small callbacks. The constructor stores an
 * integer label and a captured object. invokeSuspend switches on the label, casts the captured
 * object and its argument to the types that branch expects, and runs that branch. Branches fill in
 * dialog and bottom-sheet builders, register provider bindings into a builder's map, update
 * settings and subscriptions, forward to listeners, or format strings. Most return
 * NoResult.INSTANCE; some return a Boolean, a computed value, or null after ErrorLog.report() when
 * an enum or subtype is not handled, and a label that does not match the captured object's type
 * fails with ClassCastException.
 */
package app.core;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;
import androidx.media3.common.MediaItem;

import dralalio.launcher.R;
import dralalio.launcher.ui.AppSettings;
import dralalio.launcher.ui.HomeActivity;
import core.SuspendBlock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Function object whose body is chosen by {@link #label}; {@link #captured} holds the value that body works on.
 */
public final class DialogFlowLambda implements ActionFunction {
    /**
     * Selects the branch in invokeSuspend; values 0 to 28 have their own cases, and any other
     * value falls to the default case, which expects a SerialDescriptor.
     */
    public final int label;
    /**
     * Cast to a different type per label inside invokeSuspend; the constructors do no type check,
     * so a mismatched label and object only fail when invoked.
     */
    public final Object captured;

    public DialogFlowLambda(int i, Object obj) {
        this.label = i;
        this.captured = obj;
    }

    /**
     * Fixes the label at 16, whose branch releases dispatcher3 when called with a Throwable; the
     * marker argument is never stored and only selects this overload.
     */
    public DialogFlowLambda(Dispatcher3 dispatcher3, Marker marker) {
        this.label = 16;
        this.captured = dispatcher3;
    }

    /**
     * Each branch runs to completion and returns directly; the argument's expected type also
     * depends on the label.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // i starts as the label but is reused as a resource id in cases 6 and 18; the switch reads
        // it once, so reassigning it inside a branch does not change the branch taken.
        int i = this.label;
        // i2 is reused as a string id in case 6 and as the loop index in case 26, which relies on
        // it starting at zero.
        int i2 = 0;
        NoResult unit = NoResult.INSTANCE;
        Object obj2 = this.captured;
        // Only case 4 reads z.
        boolean z = true;
        switch (i) {
            case 0:
                // Both values go to the helper unchanged: the vibrator from the captured object,
                // the page from the argument.
                HapticFeedbackHelper.populatePlayground((Vibrator) obj2, (PlaygroundPage) obj);
                return unit;
            case 1:
                SplashStep config = (SplashStep) obj2;
                ProviderSetBuilder providerHolder = (ProviderSetBuilder) obj;
                SizeKey typeKey = SizeKey.KEY;
                // Registers under SizeKey a factory whose bindings map CutoutShape and then
                // ScreenKey to entries built from config; the LinkedHashMap keeps that insertion
                // order, and map.put replaces any earlier factory under the same key.
                Map map = providerHolder.providers;
                Map bindings = new LinkedHashMap();
                CutoutShape shape = CutoutShape.INSTANCE;
                ProviderRef ref = new ProviderRef();
                // Neither ref in this case sets a fallback, so each entry takes whatever the new
                // ref's fallback field holds.
                ref.factory = new AsyncStateMachine(config, null, 27);
                bindings.put(shape, new ProviderEntry(ref.factory, ref.fallback));
                ScreenKey screenKey = ScreenKey.INSTANCE;
                ProviderRef ref2 = new ProviderRef();
                ref2.factory = new SuspendBlock(config, null, 5);
                bindings.put(screenKey, new ProviderEntry(ref2.factory, ref2.fallback));
                map.put(typeKey, new ComponentFactory2(null, null, DispatcherHolder.wrapMap(bindings)));
                return unit;
            case 2:
                ActionTarget actionTarget = (ActionTarget) obj2;
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                Context context = dialogBuilder.context;
                CharSequence buildDescription = DialogTexts.buildDescription(context, R.string.samsung_recent_gesture_title, dialogBuilder, R.string.samsung_recent_gesture_description);
                DialogBuilder.setMessage(dialogBuilder, buildDescription, 6);
                // Tapping the positive button runs a TaskDispatcher3 bound to the captured
                // ActionTarget.
                DialogBuilder.setPositiveButton(dialogBuilder, context.getText(R.string.button_i_understand), null, false, false, new TaskDispatcher3(actionTarget, null, 7), 62);
                return unit;
            case 3:
                ColorListener homeFragment = (ColorListener) obj2;
                MenuEntry menuEntry = (MenuEntry) obj;
                // The in-memory flag is cleared and false is persisted under the tutorial key, so
                // a later read of the preferences sees the tutorial as already shown; Boolean.TRUE
                // is returned, as in cases 20 and 23.
                homeFragment.showMostUsedTutorial = false;
                Strings.putBoolean(homeFragment.preferences, "dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false);
                return Boolean.TRUE;
            case 4:
                FloatCallback floatCallback = (FloatCallback) obj2;
                BooleanCallback booleanCallback = (BooleanCallback) obj;
                // Example: a count of 0 or -1 delivers false to the callback; a count of 1 or more
                // leaves z true.
                if (floatCallback.count <= 0) {
                    z = false;
                }
                booleanCallback.onValueChanged(z);
                return unit;
            case 5:
                IconPackDownloadManager iconPackDownloadManager = (IconPackDownloadManager) obj2;
                PlaygroundPage bottomSheetBuilder = (PlaygroundPage) obj;
                // The sheet is marked changed and expanded before any content is added.
                bottomSheetBuilder.changed = true;
                bottomSheetBuilder.expanded = true;
                Context context2 = bottomSheetBuilder.context;
                bottomSheetBuilder.setTitle(context2.getText(R.string.anycons_explanation_dialog_title), null);
                // The video item is built from the URI that ServerHosts.url returns and is passed
                // along with the download manager's icon pack store.
                MediaItem videoSource = MediaItem.fromUri(ServerHosts.url("https://videos.vendor.example/anycons_preview.mpd"));
                PlaygroundPage.addVideo(bottomSheetBuilder, videoSource, iconPackDownloadManager.iconPackStore);
                PlaygroundPage.addMessage(bottomSheetBuilder, context2.getText(R.string.anycons_description_short), false, 14);
                // Three caret tiles follow in fixed order, each keyed by a fresh Object, so no two
                // tiles share a key.
                PlaygroundPage.addCaretTile(bottomSheetBuilder, new Object(), context2.getText(R.string.anycons_description_dialog_item_uniform_style_title), context2.getText(R.string.anycons_description_dialog_item_uniform_style_description), bottomSheetBuilder.createIdentifier(R.drawable.ic_ip_act_brush), null, false, 880);
                PlaygroundPage.addCaretTile(bottomSheetBuilder, new Object(), context2.getText(R.string.anycons_description_dialog_item_hassle_free_title), context2.getText(R.string.anycons_description_dialog_item_hassle_free_description), bottomSheetBuilder.createIdentifier(R.drawable.ic_ip_act_flash), null, false, 880);
                PlaygroundPage.addCaretTile(bottomSheetBuilder, new Object(), context2.getText(R.string.anycons_description_dialog_item_personal_touch_title), context2.getText(R.string.anycons_description_dialog_item_personal_touch_description), bottomSheetBuilder.createIdentifier(R.drawable.ic_ip_act_clean_up), null, false, 880);
                // Learn more runs a HelpLinkAction; go back adds a negative button with no action
                // of its own.
                PlaygroundPage.addPositiveButton(bottomSheetBuilder, context2.getText(R.string.button_learn_more), null, new HelpLinkAction(3, 1, null), 6);
                PlaygroundPage.addNegativeButton(bottomSheetBuilder, context2.getText(R.string.button_go_back), null, 6);
                return unit;
            case 6:
                ShapeState shapeState = (ShapeState) obj2;
                PlaygroundPage bottomSheetBuilder2 = (PlaygroundPage) obj;
                Context context3 = bottomSheetBuilder2.context;
                bottomSheetBuilder2.setTitle(context3.getText(R.string.icon_shape), null);
                // subscribable must be an ActionController or the cast below throws; the notice
                // message is added above the tiles only when getNotice() is non-null.
                Subscribable subscribable = shapeState.subscribable;
                ReshapeState resourceHelper = shapeState.selection;
                ActionController actionController = (ActionController) subscribable;
                if (actionController.getNotice() != null) {
                    PlaygroundPage.addMessage(bottomSheetBuilder2, context3.getText(R.string.icon_shape_notice), false, 14);
                }
                // One list is shared by every tile action; capacity 3 matches the three ordinals
                // the loop handles.
                ArrayList iconResolver = new ArrayList(3);
                Iterator it2 = IconCallback.ENTRIES.iterator();
                int i3 = 0;
                while (it2.hasNext()) {
                    Object next = it2.next();
                    int i4 = i3 + 1;
                    // i3 can only be negative after counting past Integer.MAX_VALUE; throwOverflow
                    // reports that, and the throw null after it is never reached.
                    if (i3 < 0) {
                        ListFactory.throwOverflow();
                        throw null;
                    }
                    IconCallback iconCallback = (IconCallback) next;
                    // Ordinals 0, 1 and 2 pick the circle, squircle and rounded-rectangle
                    // drawables; any other ordinal reports an error and ends the whole call with
                    // null, leaving tiles already added on the sheet.
                    int i5 = iconCallback.ordinal();
                    if (i5 == 0) {
                        i = R.drawable.ic_ip_act_circle;
                    } else if (i5 == 1) {
                        i = R.drawable.ic_ip_act_squircle;
                    } else if (i5 == 2) {
                        i = R.drawable.ic_ip_act_rounded_rectangle;
                    } else {
                        ErrorLog.report();
                        return null;
                    }
                    // Only the DEFAULT entry gets a summary label; every other entry passes null.
                    CharSequence text = iconCallback == IconCallback.DEFAULT ? context3.getText(R.string.option_default) : null;
                    Integer valueOf2 = iconCallback.id;
                    // A second switch on the same ordinal picks the label, and its three cases
                    // line up with the drawable switch above.
                    int i6 = iconCallback.ordinal();
                    if (i6 == 0) {
                        i2 = R.string.icon_shape_circle;
                    } else if (i6 == 1) {
                        i2 = R.string.icon_shape_squircle;
                    } else if (i6 == 2) {
                        i2 = R.string.icon_shape_rounded_square;
                    } else {
                        ErrorLog.report();
                        return null;
                    }
                    // Each tile's action receives the drawable id in `i`, its position `i3` and
                    // the entry. All tiles share one list (capacity 3, one per shape).
                    PlaygroundPage.addCheckboxTile(bottomSheetBuilder2, valueOf2, context3.getText(i2), text, new ShapeItemAction(i, iconResolver, i3, iconCallback, null, 0), null, null, false, false, null, null, 1008);
                    i3 = i4;
                }
                ReshapeState reshapeState = resourceHelper;
                // After all tiles exist, the current value of the selection flow is marked by its
                // id through refreshItems.
                IconCallback iconCallback2 = (IconCallback) reshapeState.flow.getValue();
                bottomSheetBuilder2.refreshItems(iconCallback2.id);
                boolean isReshaped = reshapeState.isReshaped();
                // The reshape toggle is keyed by Integer.MIN_VALUE and starts checked when
                // isReshaped() returned true.
                PlaygroundPage.addRadioTile(bottomSheetBuilder2, Integer.MIN_VALUE, context3.getText(R.string.icon_shape_reshape_toggle_title), context3.getText(R.string.icon_shape_reshape_toggle_summary), null, null, isReshaped, 440);
                // The close action captures the shape and reshape flag read at build time together
                // with shapeState, and the sheet is made non-dismissible.
                bottomSheetBuilder2.closeAction = new ReshapeCallback(iconCallback2, shapeState, isReshaped);
                bottomSheetBuilder2.dismissible = false;
                return unit;
            case 7:
                PreviewPainter wrappedDrawable = (PreviewPainter) obj2;
                ImageLoadRequest loadRequest = (ImageLoadRequest) obj;
                // The load request is ignored; the captured painter is returned unchanged.
                return wrappedDrawable;
            case 8:
                RetryCounter retryCounter = (RetryCounter) obj2;
                TagHolder tagged = (TagHolder) obj;
                // The counter is read and then incremented, so the first call with name "a" yields
                // "0:a" and the next "1:a".
                int i7 = retryCounter.attempts;
                retryCounter.attempts = i7 + 1;
                return i7 + ":" + tagged.name;
            case 9:
                AppSettings baseEdgeToEdgeActivity = (AppSettings) obj2;
                FirstStartFragment firstStartFragment = (FirstStartFragment) obj;
                // The caption fades in over 300 ms when either inset is wanted and fades out over
                // 250 ms otherwise; a ViewPropertyAnimator from animate() starts on its own
                // without start().
                if (baseEdgeToEdgeActivity.wantsTopInset || baseEdgeToEdgeActivity.wantsBottomInset) {
                    TextView hintView = firstStartFragment.videoCaption;
                    hintView.animate().alpha(1.0f).setInterpolator(Interpolators.FADE_IN).setDuration(300L);
                } else {
                    TextView hintView = firstStartFragment.videoCaption;
                    hintView.animate().alpha(0.0f).setInterpolator(Interpolators.FADE_OUT).setDuration(250L);
                }
                return unit;
            // Copies the argument's items into the captured node's parentRef; the argument must
            // pass both the ParentNode and the ChildNode casts, and Boolean.FALSE is returned.
            case 10:
                ((ChildNode) obj2).parentRef = ((ChildNode) (ParentNode) obj).items;
                return Boolean.FALSE;
            case 11:
                PlaygroundPage bottomSheetBuilder3 = (PlaygroundPage) obj2;
                View view = (View) obj;
                // The clicked view is ignored; only the sheet's context is used to open the help
                // article.
                CoroutineLauncher.openUrl(bottomSheetBuilder3.context, "https://help.vendor.example/article/146-invite-terms");
                return unit;
            case 12:
                SortConfig sortConfig = (SortConfig) obj2;
                // The SortTerm takes the captured key and direction with the argument's item
                // between them.
                return new SortTerm(sortConfig.sortKey, ((CompoundSortKey) obj).item, sortConfig.direction, 1);
            case 13:
                ((RecentsController) obj2).onScreenChanged((ScreenType) obj);
                return unit;
            case 14:
                // The argument must be an Integer; the handler's result is returned as is.
                return ((SelectionHandler) obj2).select((Integer) obj);
            case 15:
                CrashlyticsHolder crashlyticsHolder = (CrashlyticsHolder) obj2;
                ScaleTarget scaleTarget = (ScaleTarget) obj;
                // Example: a scale value of 0.75 with a metrics scale of 2 sets value 0.75 and
                // offset (1 - 0.75) * (2 * 24) = 12.
                float floatValue = ((Number) ((ScaleValue) crashlyticsHolder.primary).getValue()).floatValue();
                scaleTarget.setValue(floatValue);
                scaleTarget.setOffset((1.0f - floatValue) * (scaleTarget.metrics.getScale() * 24.0f));
                return unit;
            case 16:
                Dispatcher3 dispatcher3 = (Dispatcher3) obj2;
                Throwable th = (Throwable) obj;
                // The Throwable is discarded: the lock is let go with no owner (Dispatcher3.dispatch).
                dispatcher3.dispatch(null);
                return unit;
            case 17:
                FeatureDiscoveryNotice refreshable = (FeatureDiscoveryNotice) obj2;
                DialogBuilder dialogBuilder2 = (DialogBuilder) obj;
                // Sets the title, the captured checkbox and a default cancel button; no positive
                // action is added here.
                dialogBuilder2.setTitle(dialogBuilder2.context.getText(R.string.pro_feature_discovered));
                DialogBuilder.setCheckbox(dialogBuilder2, refreshable.checkbox, false, 6);
                DialogBuilder.setDefaultCancel(dialogBuilder2);
                return unit;
            case 18:
                VerifyMethod verifyMethod = (VerifyMethod) obj2;
                PlaygroundPage bottomSheetBuilder4 = (PlaygroundPage) obj;
                Context context4 = bottomSheetBuilder4.context;
                // The title depends on the flow's subtype; any other VerifyMethod reports an error
                // and returns null before any tile is added.
                if (verifyMethod instanceof SignInMethod) {
                    i = R.string.verify_select_method_title_signin;
                } else if (verifyMethod instanceof ChangeMethod) {
                    i = R.string.verify_select_method_title_change;
                } else if (verifyMethod instanceof AddMethod) {
                    i = R.string.verify_select_method_title_add;
                } else {
                    ErrorLog.report();
                    return null;
                }
                bottomSheetBuilder4.setTitle(context4.getString(i), null);
                String string = context4.getString(R.string.verify_method_google);
                DialogIcon createIdentifier = bottomSheetBuilder4.createIdentifier(R.drawable.ic_ip_app_com_google_android_googlequicksearchbox);
                // Two indicator tiles, keyed by VerifyProvider constants, are added in order under
                // the title.
                PlaygroundPage.addIndicatorTile(bottomSheetBuilder4, VerifyProvider.GOOGLE, string, null, createIdentifier, null, 500);
                String string2 = context4.getString(R.string.verify_method_email);
                DialogIcon createIdentifier2 = bottomSheetBuilder4.createIdentifier(R.drawable.ic_ip_cat_email);
                PlaygroundPage.addIndicatorTile(bottomSheetBuilder4, VerifyProvider.EMAIL, string2, null, createIdentifier2, null, 500);
                return unit;
            case 19:
                FieldPair fieldPair = (FieldPair) obj2;
                // Example: block id "x" with a set holding "a" gives "duplicate variant ids in
                // block 'x': [a]", with the bracket format coming from the set's toString.
                return "duplicate variant ids in block '" + fieldPair.first.getId() + "': " + ((Set) obj);
            case 20:
                ThemeStore themeStore = (ThemeStore) obj2;
                MenuEntry menuEntry2 = (MenuEntry) obj;
                // Stores TRUE in the preference, then updates the event bus subscription for the
                // home-screen onboarding key with the store itself.
                themeStore.pref.setValue(Boolean.TRUE);
                themeStore.eventBus.updateSubscription(MessageKey.ONBOARDING_CUSTOMIZE_HOME_SCREEN, themeStore);
                return Boolean.TRUE;
            case 21:
                // Unlike case 15, only the value is set; the offset is left as it was.
                ScaleValue scaleValue = (ScaleValue) obj2;
                ((ScaleTarget) obj).setValue(((Number) scaleValue.getValue()).floatValue());
                return unit;
            case 22:
                ControllerHost controllerHost = (ControllerHost) obj2;
                DialogBuilder dialogBuilder3 = (DialogBuilder) obj;
                Context context5 = dialogBuilder3.context;
                CharSequence buildDescription2 = DialogTexts.buildDescription(context5, R.string.error_no_network_v2, dialogBuilder3, R.string.error_no_network_description);
                DialogBuilder.setMessage(dialogBuilder3, buildDescription2, 6);
                // The positive button runs a SwitchLambda bound to the captured ControllerHost.
                DialogBuilder.setPositiveButton(dialogBuilder3, context5.getText(R.string.error_no_network_button), null, false, false, new SwitchLambda(controllerHost, null, 0), 62);
                return unit;
            case 23:
                ContextualThemeProvider contextualThemeProvider = (ContextualThemeProvider) obj2;
                MenuEntry menuEntry3 = (MenuEntry) obj;
                // Same steps as case 20, using the legacy preference and the feature-choice
                // onboarding key.
                contextualThemeProvider.legacyPref.setValue(Boolean.TRUE);
                contextualThemeProvider.secondary.updateSubscription(MessageKey.ONBOARDING_CHOOSE_FEATURES, contextualThemeProvider);
                return Boolean.TRUE;
            case 24:
                // Only the factory on the given ref is replaced; its fallback is left as it was.
                ValueHolder mapBuilder = (ValueHolder) obj2;
                ((ProviderRef) obj).factory = new SuspendBlock(mapBuilder, null, 26);
                return unit;
            case 25:
                HomeActivity homeActivity = (HomeActivity) obj2;
                DialogBuilder dialogBuilder4 = (DialogBuilder) obj;
                Context context6 = dialogBuilder4.context;
                dialogBuilder4.setTitle(context6.getText(R.string.open_niagara_file_unknown_type_title));
                // The two extensions are passed as StyledText arguments and formatted into the
                // message through the activity; the okay button is given no action.
                DialogBuilder.setMessage(dialogBuilder4, ActivityScopesKt.formatText(homeActivity, R.string.open_niagara_file_unknown_type_message, new StyledText(2, ".nlb"), new StyledText(2, ".nlt")), 6);
                DialogBuilder.setPositiveButton(dialogBuilder4, context6.getText(R.string.button_okay), null, false, false, null, 126);
                return unit;
            case 26:
                ArrayList arrayList = ((ListenerHolder) obj2).listeners;
                int size = arrayList.size();
                // The size is read once before the loop, so listeners added during it are not
                // visited; each listener gets the argument plus its own text.
                while (i2 < size) {
                    Object obj3 = arrayList.get(i2);
                    i2++;
                    PairListener pairListener = (PairListener) obj3;
                    pairListener.acceptor.accept(obj, pairListener.text);
                }
                return unit;
            case 27:
                OnboardingPaywallController onboardingPaywallController = (OnboardingPaywallController) obj2;
                ProviderSetBuilder providerHolder2 = (ProviderSetBuilder) obj;
                FeatureKey featureKey = FeatureKey.INSTANCE;
                Map map2 = providerHolder2.providers;
                Map bindings2 = new LinkedHashMap();
                HelpKey helpKey = HelpKey.INSTANCE;
                ProviderRef ref3 = new ProviderRef();
                // Unlike case 1, the HelpKey entry sets both factory and fallback, while the
                // OnboardingKey entry below sets only a factory.
                ref3.factory = new SuspendBlock(onboardingPaywallController, null, 27);
                ref3.fallback = new LauncherActionCoroutine2(onboardingPaywallController, null, 8);
                bindings2.put(helpKey, new ProviderEntry(ref3.factory, ref3.fallback));
                OnboardingKey onboardingKey = OnboardingKey.INSTANCE;
                ProviderRef ref4 = new ProviderRef();
                ref4.factory = new LauncherActionLambda(2, 5, null);
                bindings2.put(onboardingKey, new ProviderEntry(ref4.factory, ref4.fallback));
                map2.put(featureKey, new ComponentFactory2(null, null, DispatcherHolder.wrapMap(bindings2)));
                return unit;
            case 28:
                PurchaseManager purchaseManager = (PurchaseManager) obj2;
                // The purchase list goes to a coroutine launched on the manager's scope, and this
                // branch returns without waiting for it.
                CoroutineLauncher.launch(purchaseManager.scope, null, 0, new LauncherTaskContinuation(purchaseManager, (List) obj, null, 1), 3);
                return unit;
            default:
                // Every label not matched above lands here; the argument is an element index, so
                // index 0 named "id" with serial name "kotlin.Int" gives "id: kotlin.Int".
                SerialDescriptor serialDescriptor = (SerialDescriptor) obj2;
                return serialDescriptor.getElementName(((Integer) obj).intValue()) + ": " + serialDescriptor.getElementDescriptor(((Integer) obj).intValue()).getSerialName();
        }
    }
}
