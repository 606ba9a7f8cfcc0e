package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The holder of a list row that shows an icon above its label (ToastItem binds one; ContextHolder is the
 * holder of a context, another role): the label's view, the icon's view, and the scope that the row's icon
 * work runs in while the row is shown.
 */
public class IconLabelHolder extends CoroutineScopeHolder {
    public final TextView textView;
    public final ImageView iconView;
    public final CoroutineJob scope = CoroutineLauncher.mainScope();

    public IconLabelHolder(Object adapter, View view, TextView textView, ImageView iconView) {
        super(adapter, view, false);
        this.textView = textView;
        this.iconView = iconView;
    }

    /** Shows icon now, then runs onLoaded in the row's scope (the item's follow-up on the shown icon). */
    public final void loadIcon(Drawable icon, SuspendFunction onLoaded) {
        iconView.setImageDrawable(icon);
        if (onLoaded != null) {
            CoroutineLauncher.launch(scope, null, 0, onLoaded, 3);
        }
    }
}
