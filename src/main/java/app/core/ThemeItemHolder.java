package app.core;

import android.view.View;

/**
 * The view holder of the app's lists; the adapters' factories hand out its subclasses. The same holder base
 * as BaseViewHolder under a second name (callers cast one to the other), so it extends it, through
 * CoroutineScopeHolder: the items' bind methods get their row as a CoroutineScopeHolder and cast it to
 * these holders (ClickableItemHolder to NotificationPreviewHolder, LabelItem to ItemViewHolder).
 */
public abstract class ThemeItemHolder extends CoroutineScopeHolder {
    public ThemeItemHolder(View itemView) {
        super(null, itemView, false);
    }

    /** Shows item in the holder's views; holders that show items override it. */
    public void bind(Object item) {
    }

    /** Lets go of the item shown, before the holder is bound again or recycled. */
    public void unbind() {
    }
}
