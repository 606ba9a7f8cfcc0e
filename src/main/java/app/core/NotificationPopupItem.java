/*
 * Popup list item with two variants chosen by the constructor. Variant 1 builds an empty-state
 * message for an app entry. Variant 0 shows a header string and resumes a dialog continuation when
 * an event arrives. The three Object fields hold different types in each variant, so every method
 * switches on variant before casting them. bind sets the header text, getPayload returns the
 * layout spec, and handleClick dispatches an edit request only for supported entries.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;

		public final class NotificationPopupItem extends BaseItem implements ClickableItem {
    public final int variant;

    public final Object extra;
    public final Object content;
    public final Object data;

    public NotificationPopupItem(final AppEntry baseIconItem, final Context context, final Callbacks callbacks) {
        super(50, 412316860418L);
        this.variant = 1;
        TileDefaults.Companion.getClass();
        this.data = baseIconItem;
        // Variant 1 keeps its layout spec in extra and its text in content; variant 0 swaps these
        // roles, and getPayload and bind rely on that.
        extra = new SpanRequest(4, 0, 6, 0);
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean z2 = baseIconItem instanceof FilterItem;
        if (z2) {
            final NotificationDotsManager dotsManager = (NotificationDotsManager) callbacks;
            NotificationListener.Companion.getClass();
            // Filter items get the notifications line only when a listener instance exists or
            // notification dots are enabled.
            if (NotificationListenerHolder.get() != null || dotsManager.isEnabled()) {
                spannableStringBuilder.append(context.getString(R.string.pop_up_empty_state_notifications));
                spannableStringBuilder.append((CharSequence) "\n");
            }
        }
        // Unsupported entries get a fixed non-editable message. Supported entries get a message
        // that embeds an edit phrase built from the package name.
        if (!baseIconItem.isSupported()) {
            spannableStringBuilder.append(context.getString(R.string.pop_up_empty_state_non_editable));
        } else {
            final String string = context.getString(R.string.pop_up_edit, baseIconItem.packageName);
            spannableStringBuilder.append(context.getString(R.string.pop_up_empty_state, string));
            int index = Strings.indexOf(spannableStringBuilder, string, 0, false, 6);
            // The phrase is styled only when it is found, so a translation that leaves it out
            // shows plain text.
            if (index != -1) {
                int length = string.length() + index;
                // A phrase of length 6
                // found at index 10 spans 10 to 16.
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.ITALIC), index, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        this.content = spannableStringBuilder;
    }

    /**
     * Variant 0: the header shows the close-and-schedule summary text, and events are routed to
     * the continuation in onEvent.
     */
    public NotificationPopupItem(BaseActivity baseActivity, DialogContinuation continuation) {
        super(63);
        this.variant = 0;
        String string = baseActivity.getString(R.string.notification_summary_close_and_schedule);
        TileDefaults.Companion.getClass();
        this.data = string;
        this.extra = continuation;
        this.content = new FixedLayoutSpec(2);
    }

    @Override
    public boolean handleClick(EventDispatcher2 clickContext, final CoroutineScopeHolder pinConfirmationHost, View view) {
        // Variant 1 consumes the click and returns true even for unsupported entries, where
        // nothing is dispatched; variant 0 defers to the base class.
        switch (this.variant) {
            case 1:
                AppEntry baseIconItem = (AppEntry) this.data;
                if (baseIconItem.isSupported()) {
                    EventDispatcher2.dispatch(clickContext, new ReferenceHolder(baseIconItem, baseIconItem));
                    break;
                }
                break;
            default:
                return super.handleClick(clickContext, pinConfirmationHost, view);
        }
        return true;
    }

    @Override
    public void onEvent(ItemBinder adapter, final CoroutineScopeHolder pinConfirmationHost, View view) {
        // Only variant 0 reacts to events, handing the view to the continuation; variant 1 ignores
        // them.
        switch (this.variant) {
            case 0:
                ((DialogContinuation) this.extra).resume(view);
                return;
            default:
                return;
        }
    }

    @Override
    public final LayoutSpec getPayload() {
        switch (this.variant) {
            case 0:
                return (FixedLayoutSpec) this.content;
            default:
                return (SpanRequest) this.extra;
        }
    }

    @Override
    public final void bind(final CoroutineScopeHolder viewHolder) {
        // Both variants need a HeaderViewHolder; any other holder goes to Preconditions.fail and
        // no text is set.
        switch (this.variant) {
            case 0:
                if (viewHolder instanceof HeaderViewHolder) {
                    ((HeaderViewHolder) viewHolder).headerTextView.setText((String) this.data);
                    return;
                } else {
                    Preconditions.fail("Failed requirement.");
                    return;
                }
            default:
                if (viewHolder instanceof HeaderViewHolder) {
                    ((HeaderViewHolder) viewHolder).headerTextView.setText((SpannableStringBuilder) this.content);
                    return;
                } else {
                    Preconditions.fail("Failed requirement.");
                    return;
                }
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // Both variants use the base ordering, so variant has no effect on sorting.
        switch (this.variant) {
            case 0:
                return compareItems((BaseItem) obj);
            default:
                return compareItems((BaseItem) obj);
        }
    }
}
