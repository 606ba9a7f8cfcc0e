/*
 * Builds the ordered list of rows for a bottom sheet: messages, headers, dividers, custom views,
 * selectable tiles and positive or negative buttons, plus the sheet's title, flags and close
 * behaviour. Each add method appends one row object to items and stamps it with its position, the
 * list size before the append, so a row's stored index always matches its place in the list. Many
 * static helpers take a trailing int mask whose set bits replace the matching arguments with
 * defaults before the real work is done. The shared styles object supplies the default selection
 * handlers that addTile falls back on, and setMessageStyle writes into it.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.ContextThemeWrapper;
import androidx.media3.common.MediaItem;

import dralalio.launcher.R;
import dralalio.launcher.ui.ButtonDefaultBackground;

import java.util.ArrayList;

/**
 * Collects rows and sheet options as one caller adds them in order; nothing here renders, so the
 * order of add calls is the order of the rows.
 */
public final class PlaygroundPage {
    public final ContextThemeWrapper context;
    public final MutableDialogOutput styles;
    public final AnimationSource host;
    /**
     * Rows in display order; each row holds the index it was added at.
     */
    public final ArrayList items;

    /**
     * Counter behind createIdentifier; starts at 0 as an int field default.
     */
    public int nextId;
    /**
     * Set to true by addToggleEnabled and addContentRow.
     */
    public boolean changed;
    public boolean expanded;
    public CharSequence title;
    public CharSequence titleDescription;
    public boolean showTitle;
    public boolean showCloseIcon;
    public int sheetStyle;
    /**
     * Left null by the constructor and never assigned in this class.
     */
    public TrackedScreen messageState;
    public boolean dismissible;
    public boolean cancelable;
    public boolean showSeparator;
    /**
     * Assigned by setDismissAction, which wraps the caller's function rather than storing it
     * directly.
     */
    public SuspendFunction3 closeAction;
    public String tag;
    // The sheet's header icon and how the sheet is laid out and shown; set by the pages that build it.
    public int iconRes;
    public boolean showHeaderIcon;
    public boolean fullHeight;
    public boolean compact;
    public boolean skipCollapsed;
    public boolean buttonStyleLight;
    // What a selection among the page's tiles goes to, and whether a selection closes the sheet.
    public SelectionCallback selectionHandler;
    public boolean dismissOnSelect;

    /**
     * Only showTitle, showCloseIcon and showSeparator start true; every other flag starts false,
     * ids at 0 and references null.
     */
    public PlaygroundPage(MutableDialogOutput dialogStyles, ContextThemeWrapper context, AnimationSource host) {
        this.styles = dialogStyles;
        this.context = context;
        this.host = host;
        this.items = new ArrayList();
        this.showTitle = true;
        this.showCloseIcon = true;
        this.showSeparator = true;
    }

    /**
     * The title can be set only once: a second call goes to Preconditions.require with "Title
     * already set" and leaves the first title in place. A null description falls back to the title
     * text itself.
     */
    public final void setTitle(CharSequence text, CharSequence description) {
        if (this.title == null) {
            this.title = text;
            this.titleDescription = description != null ? description : text;
        } else {
            Preconditions.require("Title already set");
        }
    }

    public static void setDismissAction(PlaygroundPage p, SuspendFunction3 suspendFunction3) {
        // Calling getClass() on a null p throws NullPointerException before any field is written.
        p.getClass();
        // The action is wrapped in a SelectionHandler of mode 9, and the sheet is marked
        // dismissible in the same step.
        p.closeAction = new SelectionHandler(9, suspendFunction3);
        p.dismissible = true;
    }

    public final void addCustomView(int i, SuspendFunction suspendFunction) {
        ArrayList arrayList = this.items;
        arrayList.add(new ContentView(i, suspendFunction, arrayList.size()));
    }

    public final void addDivider() {
        ArrayList arrayList = this.items;
        arrayList.add(new DividerItem(arrayList.size()));
    }

    /**
     * Post-increments nextId, so the first call yields id 0, the next 1, and so on, giving each
     * icon made by this page a distinct id.
     */
    public final DialogIcon createIdentifier(int i) {
        int i2 = this.nextId;
        this.nextId = i2 + 1;
        return new DialogIcon(i, i2, null);
    }

    // Replaces every unchecked tile whose tag equals obj with its checked copy.
    public final void refreshItems(Object obj) {
        // The size is read once, which is sound because set() replaces an element without changing
        // the list's length.
        ArrayList arrayList = this.items;
        int size = arrayList.size();
        int i = 0;
        // i1 drives the loop while i mirrors it as the write index; the i < 0 check guards against
        // the index wrapping past Integer.MAX_VALUE.
        int i1 = 0;
        while (i1 < size) {
            Object obj2 = arrayList.get(i1);
            i1++;
            int i2 = i + 1;
            if (i < 0) {
                CursorUtils.throwOverflow();
                throw null;
            }
            if (obj2 instanceof SelectableItem) {
                SelectableItem selectableItem = (SelectableItem) obj2;
                // Rows that are not SelectableItem, already checked, or carry a different tag are
                // left untouched.
                if (EqualityUtils.equal(selectableItem.tag, obj) && !selectableItem.checked) {
                    arrayList.set(i, selectableItem.copy());
                }
            }
            i = i2;
        }
    }

    /**
     * When the settings report enabled, only the enable/disable pair is added. Otherwise a
     * purchase row comes first and then a single negative button whose label depends on z. The
     * caller's z picks the labels and is passed on to every continuation.
     */
    public final void addToggleEnabled(ClockSource clockSource, ClipboardStore clipboardStore, boolean z, SuspendFunction continuationTarget, SuspendFunction3 suspendFunction3) {
        this.changed = true;
        // The cast throws ClassCastException if clockSource is not a LauncherSettingsHolder.
        if (((LauncherSettingsHolder) clockSource).settings().enabled) {
            addEnableDisableButtons(z, continuationTarget, suspendFunction3);
            return;
        }
        addContentRow(this, clipboardStore, 6);
        ToggleViewContinuation toggleViewContinuation = new ToggleViewContinuation(z, suspendFunction3, continuationTarget, null, 2);
        addNegativeButton(this, this.context.getText(z ? R.string.button_disable : R.string.button_keep_disabled), toggleViewContinuation, 2);
    }

    /**
     * Labels follow z: true gives "keep enabled" and "disable", false gives "enable" and "keep
     * disabled". The two continuations differ only in their trailing mode, 0 for the positive
     * button and 1 for the negative one.
     */
    public final void addEnableDisableButtons(boolean z, SuspendFunction suspendFunction, SuspendFunction3 suspendFunction3) {
        ToggleViewContinuation toggleViewContinuation = new ToggleViewContinuation(z, suspendFunction3, suspendFunction, null, 0);
        // Mask 6 sets bit 2, which clears the secondary text (already null here), but not bit 8,
        // so the continuation is kept.
        addPositiveButton(this, this.context.getText(z ? R.string.button_keep_enabled : R.string.button_enable), null, toggleViewContinuation, 6);
        ToggleViewContinuation toggleViewContinuation2 = new ToggleViewContinuation(z, suspendFunction3, suspendFunction, null, 1);
        addNegativeButton(this, this.context.getText(z ? R.string.button_disable : R.string.button_keep_disabled), toggleViewContinuation2, 2);
    }

    /**
     * Example with message "Hi": after "Hi " the length is 3, the placeholder sits at 3, a narrow
     * no-break space at 4 and the link text from 5, so the link span covers [5, 5 + text length).
     */
    public final void addLearnMoreMessage(CharSequence charSequence, String str) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(charSequence);
        spannableStringBuilder.append(' ');
        ContextThemeWrapper contextThemeWrapper = this.context;
        Drawable drawable = contextThemeWrapper.getDrawable(R.drawable.ic_unthemed_launch);

        IconSpan iconSpan = new IconSpan(drawable, 1.2f, true);
        final int length = spannableStringBuilder.length();
        CharSequence text = contextThemeWrapper.getText(R.string.button_learn_more);
        // The "?" is a placeholder that the icon span is drawn over.
        spannableStringBuilder.append("?").append('\u202f').append(text);
        // The + 2 skips the placeholder and the narrow no-break space that sit between the icon
        // and the link text.
        int length2 = text.length() + (length + 2);
        spannableStringBuilder.setSpan(new ActionSpan(1, new WorkSpecLookup(3, contextThemeWrapper, str)), length + 2, length2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The icon span covers only the "?" at [length, length + 1).
        spannableStringBuilder.setSpan(iconSpan, length, length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Mask 10 sets bits 2 and 8: the message is not centred and indexAbsolute is false, while
        // indexed stays true because bit 4 is clear.
        addMessage(this, spannableStringBuilder, false, 10);
    }

    public static void addCancelButton(PlaygroundPage p) {
        // Mask 2 does not include bit 4, but null is passed as the action anyway, so the button
        // carries no continuation.
        addNegativeButton(p, p.context.getText(R.string.button_cancel), null, 2);
    }

    public static void addPositiveButton(PlaygroundPage p, CharSequence charSequence, CharSequence charSequence2, SuspendFunction3 suspendFunction3, int i) {
        // Bit 2 drops the secondary text and bit 8 drops the action; with neither bit set, both
        // arguments are used as given.
        if ((i & 2) != 0) {
            charSequence2 = null;
        }
        if ((i & 8) != 0) {
            suspendFunction3 = null;
        }
        p.getClass();
        ButtonDefaultBackground.Companion.getClass();
        // The primary and secondary text are merged into the single label the button row stores.
        CharSequence text2 = TextJoiner.combine(charSequence, charSequence2);
        ArrayList arrayList = p.items;
        arrayList.add(new ButtonText(text2, arrayList.size(), R.layout.dialog_sheet_button_primary, ButtonType.POSITIVE, "button_positive", suspendFunction3));
    }

    public static void addNegativeButton(PlaygroundPage p, CharSequence charSequence, SuspendFunction3 suspendFunction3, int i) {
        // Only bit 4 matters here; it drops the action.
        if ((i & 4) != 0) {
            suspendFunction3 = null;
        }
        ArrayList arrayList = p.items;
        arrayList.add(new ButtonText(charSequence, arrayList.size(), R.layout.dialog_sheet_button_secondary, ButtonType.NEGATIVE, "button_negative", suspendFunction3));
    }

    public static void addNeutralTile(PlaygroundPage p, TileKey tileKey, CharSequence charSequence, RefreshTask refreshTask) {
        // Mask 2056 (2048 + 8) forces a null selection group and a null secondary text;
        // refreshTask fills the action slot.
        addTile(p, 7, tileKey, charSequence, null, refreshTask, ButtonType.NEUTRAL, null, null, false, true, false, null, null, 2056);
    }

    public static void addHeader(PlaygroundPage p, CharSequence charSequence) {
        ArrayList arrayList = p.items;
        arrayList.add(new SectionHeader(charSequence, null, arrayList.size()));
    }

    /**
     * Bit 2 replaces the link text with the standard "learn more" string; bit 4 puts one space
     * between the message and the link, otherwise the two are joined directly.
     */
    public static SpannableStringBuilder learnMoreText(PlaygroundPage p, CharSequence charSequence, CharSequence charSequence2, int i) {
        if ((i & 2) != 0) {
            charSequence2 = p.context.getText(R.string.button_learn_more);
        }
        String str = (i & 4) != 0 ? " " : "";
        SpanBuilderCompanion companion = SpanBuilder.Companion;
        ContextThemeWrapper contextThemeWrapper = p.context;
        companion.getClass();
        SpanBuilder spanBuilder = new SpanBuilder(contextThemeWrapper);
        spanBuilder.append(charSequence);
        spanBuilder.append(str);
        spanBuilder.appendLink(charSequence2);
        return spanBuilder.result;
    }

    /**
     * Writes to the styles object shared by this page: bit 2 gives sourceId 0 and its absence
     * gives 4, and bit 4 makes isLoaded false.
     */
    public static void setMessageStyle(int i, PlaygroundPage p, String screenName) {
        int i3;
        if ((i & 2) != 0) {
            i3 = 0;
        } else {
            i3 = 4;
        }
        boolean isLoaded = (i & 4) == 0;
        MutableDialogOutput dialogStyles = p.styles;
        dialogStyles.screenName = screenName;
        dialogStyles.sourceId = i3;
        dialogStyles.isLoaded = isLoaded;
    }

    /**
     * Bit 2 forces the plain layout, while bits 4 and 8 each turn one of the two index flags off;
     * the final 2 is passed through to the row unchanged.
     */
    public static void addMessage(PlaygroundPage p, CharSequence charSequence, boolean z, int i) {
        if ((i & 2) != 0) {
            z = false;
        }
        boolean indexed = (i & 4) == 0;
        boolean indexAbsolute = (i & 8) == 0;
        ArrayList arrayList = p.items;
        arrayList.add(new BaseChoice(charSequence, indexed, indexAbsolute, arrayList.size(), z ? R.layout.dialog_sheet_message_centered : R.layout.dialog_sheet_message, 2));
    }

    /**
     * Bits 4 through 512 each clear one optional argument in turn. The addTile call then uses mask
     * 544 (512 + 32), which forces the button type to NEUTRAL and makes that tile flag true even
     * though false is passed in its slot.
     */
    public static void addCheckboxTile(PlaygroundPage p, Object obj, CharSequence charSequence, CharSequence charSequence2, SuspendFunction3 suspendFunction3, SuspendFunction3 suspendFunction32, ActionFunction actionFunction, boolean z, boolean z2, SelectionGroup selectionHandler, ActionFunction actionFunction2, int i) {
        if ((i & 4) != 0) {
            charSequence2 = null;
        }
        if ((i & 8) != 0) {
            suspendFunction3 = null;
        }
        SuspendFunction3 suspendFunction33 = (i & 16) != 0 ? null : suspendFunction32;
        ActionFunction actionFunction3 = (i & 32) != 0 ? null : actionFunction;
        boolean z3 = (i & 64) != 0 ? false : z;
        boolean z4 = (i & 128) != 0 ? false : z2;
        SelectionGroup selectionHandler3 = (i & 256) != 0 ? null : selectionHandler;
        ActionFunction actionFunction4 = (i & 512) != 0 ? null : actionFunction2;
        p.getClass();
        addTile(p, 2, obj, charSequence, charSequence2, suspendFunction3, null, suspendFunction33, actionFunction3, z3, false, z4, selectionHandler3, actionFunction4, 544);
    }

    /**
     * The mask i is not read here. The cast throws ClassCastException if clipboardStore is not a
     * ProPurchaseController.
     */
    public static void addContentRow(PlaygroundPage p, ClipboardStore clipboardStore, int i) {
        p.getClass();
        p.changed = true;
        ButtonModel buildPurchaseButton = ((ProPurchaseController) clipboardStore).buildPurchaseButton(4, false);
        // Mask 4 sets neither bit 2 nor bit 8, so the purchase button keeps both its secondary
        // text and its PurchaseAction.
        addPositiveButton(p, buildPurchaseButton.text, buildPurchaseButton.secondaryText, new PurchaseAction(buildPurchaseButton, null, 1), 4);
    }

    public static void addCenteredAction(PlaygroundPage p, Object obj, CharSequence charSequence, CharSequence charSequence2, DialogIcon dialogIcon, SuspendFunction suspendFunction, int i) {
        DialogIcon dialogIcon2;
        // Only bit 8 is honoured; it drops the icon, which then fills addTile's action slot.
        if ((i & 8) != 0) {
            dialogIcon2 = null;
        } else {
            dialogIcon2 = dialogIcon;
        }
        p.getClass();
        // The caller's function is always wrapped in a mode 2 ModeAction; mask 2048 only forces a
        // null selection group.
        addTile(p, 6, obj, charSequence, charSequence2, dialogIcon2, ButtonType.NEUTRAL, new ModeAction(2, suspendFunction), null, false, true, false, null, null, 2048);
    }

    public static void addCaretTile(PlaygroundPage p, Object obj, CharSequence charSequence, CharSequence charSequence2, SuspendFunction3 suspendFunction3, SuspendFunction suspendFunction, boolean z, int i) {
        if ((i & 4) != 0) {
            charSequence2 = null;
        }
        if ((i & 8) != 0) {
            suspendFunction3 = null;
        }
        ModeAction modeAction = null;
        // Bit 32 removes the extra function, and with it no ModeAction is built. Bit 128 forces
        // the flag true instead of using z.
        if ((i & 32) != 0) {
            suspendFunction = null;
        }
        boolean z2 = true;
        if ((i & 128) == 0) {
            z2 = z;
        }
        p.getClass();
        ModeAction modeAction2;
        if (suspendFunction != null) {
            modeAction2 = new ModeAction(0, suspendFunction);
        } else {
            modeAction2 = modeAction;
        }

        // Mask 2048 leaves bit 512 clear, so the flag computed above reaches the tile unchanged.
        addTile(p, 4, obj, charSequence, charSequence2, suspendFunction3, ButtonType.NEUTRAL, modeAction2, null, false, z2, false, null, null, 2048);
    }

    public static void addIndicatorTile(PlaygroundPage p, Object obj, CharSequence charSequence, CharSequence charSequence2, SuspendFunction3 suspendFunction3, SuspendFunction suspendFunction, int i) {
        ModeAction modeAction;
        if ((i & 4) != 0) {
            charSequence2 = null;
        }
        if ((i & 8) != 0) {
            suspendFunction3 = null;
        }
        ButtonType buttonType = ButtonType.POSITIVE;
        // Bit 16 turns the default POSITIVE button type into NEUTRAL.
        if ((i & 16) != 0) {
            buttonType = ButtonType.NEUTRAL;
        }
        boolean z = false;
        if ((i & 32) != 0) {
            suspendFunction = null;
        }
        // The flag sent to the z3 slot is true unless bit 128 is set; bit 1024 is absent from mask
        // 2048, so addTile keeps it.
        if ((i & 128) == 0) {
            z = true;
        }
        p.getClass();
        if (suspendFunction != null) {
            // A mode 1 ModeAction marks this tile's extra function, where the caret tile uses mode
            // 0.
            modeAction = new ModeAction(1, suspendFunction);
        } else {
            modeAction = null;
        }
        addTile(p, 5, obj, charSequence, charSequence2, suspendFunction3, buttonType, modeAction, null, false, true, z, null, null, 2048);
    }

    public static void addNoSelectionTile(PlaygroundPage p, Object obj, String str, String str2, SuspendFunction3 suspendFunction3, int i) {
        if ((i & 4) != 0) {
            str2 = null;
        }
        p.getClass();
        // Mask 2592 (2048 + 512 + 32) means a null selection group, the second flag true and a
        // NEUTRAL button type.
        addTile(p, 3, obj, str, str2, suspendFunction3, null, null, null, false, false, false, null, null, 2592);
    }

    public static void addRadioTile(PlaygroundPage p, Object obj, CharSequence charSequence, CharSequence charSequence2, SuspendFunction3 suspendFunction3, SuspendFunction3 suspendFunction32, boolean z, int i) {
        if ((i & 4) != 0) {
            charSequence2 = null;
        }
        if ((i & 8) != 0) {
            suspendFunction3 = null;
        }
        if ((i & 16) != 0) {
            suspendFunction32 = null;
        }
        // The third flag is true unless bit 128 is set, while z is passed straight through as the
        // first flag.
        boolean z2 = (i & 128) == 0;
        p.getClass();
        // Because mask 2592 includes bit 512, the false given for the second flag is replaced by
        // true.
        addTile(p, 1, obj, charSequence, charSequence2, suspendFunction3, null, suspendFunction32, null, z, false, z2, null, null, 2592);
    }

    // A switch tile is the radio tile (tile kind 1), with the same defaults mask (DialogActionHandler's privacy switches).
    public static void addSwitch(PlaygroundPage p, Object obj, CharSequence charSequence, CharSequence charSequence2, SuspendFunction3 suspendFunction3, SuspendFunction3 suspendFunction32, boolean z, int i) {
        addRadioTile(p, obj, charSequence, charSequence2, suspendFunction3, suspendFunction32, z, i);
    }

    // Bits of i2 mark arguments that fall back to their defaults.
    public static void addTile(PlaygroundPage p, int i, Object obj, CharSequence charSequence, CharSequence charSequence2, SuspendFunction3 suspendFunction3, ButtonType buttonType, SuspendFunction3 suspendFunction32, ActionFunction actionFunction, boolean z, boolean z2, boolean z3, SelectionGroup selectionHandler, ActionFunction actionFunction2, int i2) {
        int i3;
        // Defaults in order: bit 8 secondary text, 32 NEUTRAL type, 128 no action, 512 second flag
        // true, 1024 third flag false, 2048 no selection group, 4096 no second action.
        if ((i2 & 8) != 0) {
            charSequence2 = null;
        }
        ButtonType buttonType2 = (i2 & 32) != 0 ? ButtonType.NEUTRAL : buttonType;
        ActionFunction actionFunction3 = (i2 & 128) != 0 ? null : actionFunction;
        boolean z4 = (i2 & 512) != 0 ? true : z2;
        boolean z5 = (i2 & 1024) == 0 ? z3 : false;
        SelectionGroup selectionHandler2 = (i2 & 2048) != 0 ? null : selectionHandler;
        ActionFunction actionFunction4 = (i2 & 4096) != 0 ? null : actionFunction2;
        ArrayList arrayList = p.items;
        // The tile kind picks the layout; any index outside 0 to 6 is reported through ErrorLog
        // and no row is added.
        switch (MathUtils.tileIndex(i)) {
            case 0:
                i3 = R.layout.dialog_sheet_tile_switch;
                break;
            case 1:
                i3 = R.layout.dialog_sheet_tile_radio_button;
                break;
            case 2:
                i3 = R.layout.dialog_sheet_tile_checkbox;
                break;
            case 3:
                i3 = R.layout.dialog_sheet_tile_no_selection_indicator;
                break;
            case 4:
                i3 = R.layout.dialog_sheet_tile_caret_indicator;
                break;
            case 5:
                i3 = R.layout.dialog_sheet_tile_external_link_indicator;
                break;
            case 6:
                i3 = R.layout.dialog_sheet_tile_button_centered;
                break;
            default:
                ErrorLog.report();
                return;
        }
        // Only kind 2, the checkbox kind, counts as checked.
        boolean checked = i == 2;
        if (selectionHandler2 != null) {
            // A supplied selection group must agree with the tile's checked state; if not, the
            // requirement fails and the method returns without adding the tile.
            if (selectionHandler2.selected != checked) {
                Preconditions.require("Failed requirement.");
                return;
            }
        } else {
            // With no group supplied, the styles object provides one handler for checked tiles and
            // another for unchecked ones.
            MutableDialogOutput dialogStyles = p.styles;
            if (checked) {
                selectionHandler2 = dialogStyles.checkedHandler;
            } else {
                selectionHandler2 = dialogStyles.uncheckedHandler;
            }
        }
        // The row's index is the size before the append, like every other row.
        arrayList.add(new SelectableItem(charSequence, charSequence2, suspendFunction3, i, buttonType2, suspendFunction32, actionFunction3, arrayList.size(), obj, z, i3, selectionHandler2, z4, z5, actionFunction4));
    }

    public static void addPaddedImage(PlaygroundPage p, Integer num, Integer num2) {
        p.getClass();
        ShiftSource shiftSource = new ShiftSource(26);
        // The padded image is a custom view: the layout id plus a ContactAction holding the two
        // optional integers.
        p.addCustomView(R.layout.dialog_sheet_padded_image, new ContactAction(shiftSource, num, num2, null, 3));
    }

    public static void addVideo(PlaygroundPage p, MediaItem videoSource, VideoThumbnail videoThumbnail) {
        p.getClass();
        // The video is likewise a custom view, with the media item and thumbnail passed to the
        // dispatcher.
        p.addCustomView(R.layout.dialog_sheet_video, new ViewActionDispatcher(20, videoThumbnail, videoSource));
    }

    public static void addDismissButton(PlaygroundPage p) {
        // Like addCancelButton, it adds a negative button with no action and differs only in its
        // label.
        addNegativeButton(p, p.context.getText(R.string.button_dismiss), null, 2);
    }
}
