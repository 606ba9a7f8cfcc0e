/*
 * Collects the parts of a dialog (title, message, content layout, positive and negative buttons,
 * toggle and callbacks) into public fields that the host later reads. Most slots take one
 * assignment: a setter stores its value only while the slot is still null, or 0 for the layout,
 * and a second call goes to Failures instead. Each static helper takes a flags mask whose set bits
 * replace matching arguments with defaults, then calls those guarded setters. Composite helpers
 * such as setTextInput or setToggle fill several slots at once, so they clash with any earlier
 * call that filled the same slot.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

public final class DialogBuilder {

    public final DialogHost host;
    public final Context context;
    public final AnimationSource toggleHandler;

    public CharSequence title;
    public CharSequence message;
    public boolean messageAllowHtml;
    public boolean messageEnabled;

    public CharSequence primaryText;
    public CharSequence secondaryText;

    /**
     * Each accepted button call writes these keys back to the same defaults.
     */
    public String positiveButtonKey;
    public String negativeButtonKey;
    public String tag;
    public final DialogOptions options = new DialogOptions();

    public CharSequence negativeText;

    public boolean initiallyChecked;
    public boolean cancelable;
    public boolean textInputEnabled;
    public boolean autoDismiss;
    public boolean negativeDismiss;
    public boolean positiveDismiss;
    /**
     * Set by markModified, setToggle and applyCheckbox; never cleared here.
     */
    public boolean modified;

    public SuspendFunction3 negativeListener;
    public SuspendFunction3 positiveListener;
    public SuspendFunction toggleCallback;
    public boolean toggleDismisses;
    public boolean toggleInitialState;

    public SuspendFunction dialogClosedCallback;

    /**
     * 0 means no content view yet; setContentView uses it as its guard.
     */
    public int contentLayoutId;
    /** The drawable shown beside the title (0: none). */
    public int iconRes;
    public SuspendFunction contentCallback;
    public SuspendFunction contentProvider;
    public ProgressSpec progressStyle;
    public DialogHost boundHost;

    /**
     * Defaults: both button keys, and toggleInitialState, autoDismiss, negativeDismiss and
     * positiveDismiss all true; every other field starts at false, null or 0, which the
     * single-assignment checks rely on.
     */
    public DialogBuilder(DialogHost host, Context context, AnimationSource toggleHandler) {
        this.host = host;
        this.context = context;
        this.toggleHandler = toggleHandler;
        this.positiveButtonKey = "button_positive";
        this.negativeButtonKey = "button_negative";
        this.toggleInitialState = true;
        this.autoDismiss = true;
        this.negativeDismiss = true;
        this.positiveDismiss = true;
    }

    public static void markModified(DialogBuilder builder) {
        builder.modified = true;
    }

    public static void setLoadingLayout(DialogBuilder builder) {
        builder.setLoadingContent(new LoadingAction(3, 4, null));
    }

    // Set bits in flags select the default value of the matching parameter.
    public static void setPositiveButton(
            DialogBuilder builder,
            CharSequence text,
            CharSequence secondaryText,
            boolean checked,
            boolean autoDismiss,
            SuspendFunction3 listener,
            int flags) {
        // Bits 2, 4, 16 and 64 reset the secondary text, checked state, auto-dismiss and listener;
        // cancelable is true unless bit 8 is set; bits 1 and 32 change nothing. Example: flags 46
        // (32+8+4+2) give no secondary text, unchecked, not cancelable, and keep the passed
        // auto-dismiss value.
        if ((flags & 2) != 0) secondaryText = null;
        if ((flags & 4) != 0) checked = false;
        boolean cancelable = (flags & 8) == 0;
        if ((flags & 16) != 0) autoDismiss = true;
        if ((flags & 64) != 0) listener = null;

        // primaryText is the set marker, so a null text leaves the slot open for a later call.
        if (builder.primaryText == null) {
            builder.primaryText = text;
            builder.secondaryText = secondaryText;
            builder.initiallyChecked = checked;
            builder.cancelable = cancelable;
            builder.positiveButtonKey = "button_positive";
            builder.positiveListener = listener;
            builder.autoDismiss = autoDismiss;
            return;
        }
        Failures.illegalState("Check failed.");
    }

    public static void setTextInput(
            DialogBuilder builder,
            CharSequence initialValue,
            String key,
            CharSequence errorMessage,
            int imeOptions,
            int inputType,
            CharSequence positiveLabel,
            InputValidator validator,
            SuspendFunction3 listener,
            SuspendFunction3 dismissListener,
            int flags) {
        // Bits 1, 2, 4 and 256 null the initial value, key, error message and validator; 16 sets
        // IME options to 0; 32 sets input type 1; 128 takes the label from button_okay; 1024 drops
        // the dismiss listener; the last TextInputBinder argument is true unless bit 64 is set;
        // bits 8 and 512 select nothing.
        if ((flags & 1) != 0) initialValue = null;
        if ((flags & 2) != 0) key = null;
        if ((flags & 4) != 0) errorMessage = null;
        if ((flags & 16) != 0) imeOptions = 0;
        if ((flags & 32) != 0) inputType = 1;
        boolean isPassword = (flags & 64) == 0;
        if ((flags & 128) != 0) {
            positiveLabel = builder.context.getText(R.string.button_okay);
        }
        if ((flags & 256) != 0) validator = null;
        if ((flags & 1024) != 0) dismissListener = null;

        // The low four bits hold the input type class.
        if ((inputType & 0xF) == 0) {
            Failures.illegalArgument(
                    "You need to set the class of the input type, e.g. InputType.TYPE_CLASS_TEXT");
            return;
        }

        builder.textInputEnabled = true;
        // The content view is claimed before the positive button, so a builder already holding a
        // layout or a primary text reaches one of those guards.
        builder.setContentView(
                R.layout.dialog_content_text_input,
                new TextInputBinder(
                        inputType,
                        dismissListener,
                        imeOptions,
                        validator,
                        listener,
                        initialValue,
                        key,
                        errorMessage,
                        null,
                        isPassword));
        // Flags 6 drop the secondary text and checked state; auto-dismiss stays false as passed,
        // and listener is reached through ClickActionLambda.
        setPositiveButton(
                builder,
                positiveLabel,
                null,
                false,
                false,
                new ClickActionLambda(listener, null, 16),
                6);
    }

    public static void setToggle(
            DialogBuilder builder,
            ClockSource clockSource,
            ClipboardStore clipboardStore,
            boolean keepEnabled,
            SuspendFunction callback,
            SuspendFunction3 listener,
            int flags) {
        // Bit 8 clears autoDismiss and bit 16 drops callback; keepEnabled and listener have no
        // defaults.
        boolean autoDismiss = (flags & 8) == 0;
        if ((flags & 16) != 0) callback = null;

        builder.modified = true;
        // The feature state read through LauncherSettingsHolder picks the layout: when enabled,
        // paired enable/disable buttons; otherwise the purchase button from setCheckbox plus one
        // negative button.
        boolean isPro = ((LauncherSettingsHolder) clockSource).getFeatureState().enabled;
        if (isPro) {
            builder.setToggleButtons(keepEnabled, callback, listener);
        } else {
            // Flags 4 leave bit 2 clear, so autoDismiss is passed through as the checkbox's
            // checked value.
            setCheckbox(builder, clipboardStore, autoDismiss, 4);
            setNegativeButton(
                    builder,
                    builder.context.getText(
                            keepEnabled ? R.string.button_disable : R.string.button_keep_disabled),
                    false,
                    new SetEnabledCoroutine(keepEnabled, listener, callback, null, 2),
                    6);
        }
    }

    public static void enableToggle(DialogBuilder builder, SuspendFunction callback) {
        builder.setToggleHandler(true, true, callback);
    }

    public static void setCheckbox(DialogBuilder builder, ClipboardStore clipboardStore, boolean checked, int flags) {
        // Bit 2 resets checked to false.
        if ((flags & 2) != 0) checked = false;
        builder.applyCheckbox(clipboardStore, checked);
    }

    public static void setInputClassName(DialogBuilder builder, String className) {
        TrackedScreen host = builder.host;
        // Writes into the host as a TrackedScreen, zeroing its sourceId alongside the new name.
        host.screenName = className;
        host.sourceId = 0;
    }

    public static void enableTextInput(DialogBuilder builder) {
        builder.textInputEnabled = true;
    }

    /** Shows the drawable iconRes beside the title; flags is the mask of defaulted arguments. */
    public static void icon(DialogBuilder builder, int iconRes, int flags) {
        builder.iconRes = iconRes;
    }

    public static void setMessage(DialogBuilder builder, CharSequence message, int flags) {
        // HTML and enabled both default to true; bit 2 turns HTML off and bit 4 disables the
        // message. A null message leaves the slot open.
        boolean allowHtml = (flags & 2) == 0;
        boolean enabled = (flags & 4) == 0;

        if (builder.message == null) {
            builder.message = message;
            builder.messageAllowHtml = allowHtml;
            builder.messageEnabled = enabled;
            return;
        }
        Failures.illegalState("You already set the message; it cannot be set twice.");
    }

    public static void setToggleResource(DialogBuilder builder, int resId, int flags) {
        // Bit 4 makes the toggle not dismiss; the initial state is always true here.
        boolean dismiss = (flags & 4) == 0;
        builder.setToggleHandler(true, dismiss, new DrawableContinuation(resId, 5, null));
    }

    public static void setDefaultCancel(DialogBuilder builder) {
        builder.setCancelButton(null);
    }

    public static void setNegativeButton(
            DialogBuilder builder,
            CharSequence text,
            boolean autoDismiss,
            SuspendFunction3 listener,
            int flags) {
        // Bit 2 forces auto-dismiss on and bit 8 drops the listener. Example: setToggle passes
        // false with flags 6, so its negative button still auto-dismisses.
        if ((flags & 2) != 0) autoDismiss = true;
        if ((flags & 8) != 0) listener = null;

        if (builder.negativeText == null) {
            builder.negativeText = text;
            builder.negativeButtonKey = "button_negative";
            builder.negativeListener = listener;
            builder.negativeDismiss = autoDismiss;
            return;
        }
        Failures.illegalState("Check failed.");
    }

    public final void applyCheckbox(ClipboardStore clipboardStore, boolean checked) {
        this.modified = true;
        // The purchase controller supplies both texts; flags 56 make the button non-cancelable and
        // auto-dismissing, with bit 32 ignored.
        ButtonModel purchaseStrings =
                ((ProPurchaseController) clipboardStore).buildPurchaseButton(4, false);
        setPositiveButton(
                this,
                purchaseStrings.text,
                purchaseStrings.secondaryText,
                checked,
                false,
                new PurchaseAction(purchaseStrings, null, 2),
                56);
    }

    public final void setContentView(int layoutResId, SuspendFunction callback) {
        // Passing layout id 0 leaves the guard open, so it never blocks a later call.
        if (this.contentLayoutId == 0) {
            this.contentLayoutId = layoutResId;
            this.contentCallback = callback;
            return;
        }
        Failures.illegalState("Dialog cannot have two content views");
    }

    public final void setTitle(CharSequence text) {
        // A null title keeps the slot open for another call.
        if (this.title == null) {
            this.title = text;
            return;
        }
        Failures.illegalState("You already set the title; it cannot be set twice.");
    }

    public final void setOnDialogClosedCallback(SuspendFunction callback) {
        if (this.dialogClosedCallback == null) {
            this.dialogClosedCallback = callback;
            return;
        }
        Failures.illegalState("Another onDialogClosed callback was already registered");
    }

    public final void setLoadingContent(SuspendFunction3 dismissListener) {
        // Runs through setContentView, so it fails like any second content view.
        setContentView(
                R.layout.dialog_content_loading_location, new LambdaDispatcher(15, dismissListener));
    }

    public final void setToggleButtons(
            boolean keepEnabled, SuspendFunction callback, SuspendFunction3 listener) {
        // Both buttons get SetEnabledCoroutine with the same keepEnabled, listener and callback,
        // differing only in the last argument (0 here, 1 for negative, 2 in setToggle's fallback).
        // keepEnabled true gives button_keep_enabled and button_disable; false gives button_enable
        // and button_keep_disabled.
        setPositiveButton(
                this,
                this.context.getText(
                        keepEnabled ? R.string.button_keep_enabled : R.string.button_enable),
                null,
                false,
                true,
                new SetEnabledCoroutine(keepEnabled, listener, callback, null, 0),
                46);
        setNegativeButton(
                this,
                this.context.getText(
                        keepEnabled ? R.string.button_disable : R.string.button_keep_disabled),
                false,
                new SetEnabledCoroutine(keepEnabled, listener, callback, null, 1),
                6);
    }

    public void disableAutoDismiss() {
        // Clears the host's enabled flag; none of this builder's dismiss fields change.
        this.host.enabled = false;
    }

    public final void setCancelButton(SuspendFunction3 listener) {
        // Flags 4 select no default, so the passed true and listener are kept.
        setNegativeButton(this, this.context.getText(R.string.button_cancel), true, listener, 4);
    }

    public final void setLearnMoreText(CharSequence text, String uri) {
        SpannableStringBuilder message = new SpannableStringBuilder();
        message.append(text);
        message.append(' ');

        Context context = this.context;
        Drawable icon = context.getDrawable(R.drawable.ic_unthemed_launch);
        IconSpan iconSpan = new IconSpan(icon, 1.2f, true);

        // For text "Hi" the builder holds "Hi " (length 3), so "?" sits at 3, the narrow no-break
        // space at 4 and the label from 5.
        int iconEndIndex = message.length();
        CharSequence learnMoreLabel = context.getText(R.string.button_learn_more);
        // The "?" placeholder is replaced by the icon span below.
        message.append("?").append('\u202f').append(learnMoreLabel);

        // Skips the placeholder and space so the action span covers only the label; flag 17 is
        // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        int actionStart = iconEndIndex + 2;
        message.setSpan(
                new ActionSpan(1, new WorkSpecLookup(3, context, uri)),
                actionStart,
                actionStart + learnMoreLabel.length(),
                17);
        message.setSpan(iconSpan, iconEndIndex, iconEndIndex + 1, 17);

        // Flags 4 keep HTML allowed but mark the message disabled; a message already set sends
        // this to Failures.
        setMessage(this, message, 4);
    }

    public final void setToggleHandler(boolean initialState, boolean autoDismiss, SuspendFunction callback) {
        // The callback itself is the set marker, so a null callback can be replaced later.
        if (this.toggleCallback == null) {
            this.toggleCallback = callback;
            this.toggleInitialState = initialState;
            this.toggleDismisses = autoDismiss;
            return;
        }
        Failures.illegalState("Check failed.");
    }

    // The three below hold what DialogAction 9, 14 and 16 hand the builder, as its other setters do; no file shows
    // more of what they do.
    public static void setContentProvider(DialogBuilder builder, SuspendFunction provider) {
        builder.contentProvider = provider;
    }

    public final void setProgressStyle(ProgressSpec spec) {
        this.progressStyle = spec;
    }

    public final void bindTo(DialogHost host) {
        this.boundHost = host;
    }

    /** The block to run in the dialog's scope once it shows (DialogActionHandler 8 and 24: a download, a location lookup). */
    public SuspendFunction showTask;

    public final void launchOnShow(SuspendFunction task) {
        this.showTask = task;
    }
}
