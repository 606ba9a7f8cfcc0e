package app.core;

import android.view.View;

/**
 * The view holder of the app's lists; the adapters' factories hand out its subclasses. The same holder base
 * as BaseViewHolder under a second name (callers cast one to the other), so it extends it.
 */
public abstract class ThemeItemHolder extends BaseViewHolder {
    public ThemeItemHolder(View itemView) {
        super(itemView);
    }
}
