package app.core;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * The outline of a HomeWidgetHostView (kind 1): a rounded rectangle over the bounds of the widget's
 * outline view (outlineBounds) with the host's corner radius, which the host clips to when it can.
 */
public final class OutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final HomeWidgetHostView host;

    public OutlineProvider(int kind, HomeWidgetHostView host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(this.host.outlineBounds, this.host.cornerRadius);
    }
}
