package app.core;

import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;

/**
 * A view function picked by its kind, called with (host, view). Kind 0 (a haptics playground tile)
 * performs the view haptic feedback constant id on the view; kinds 1 and 2 bind a dialog's image
 * content (dialog_content_large_image, widget_dialog_content): the drawable id goes into its
 * centered_image_view.
 */
public final class ImageContent implements SuspendFunction {
    public final int id;
    public final int kind;

    public ImageContent(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object target) {
        View view = (View) target;
        if (kind == 0) {
            view.performHapticFeedback(id);
        } else {
            ((ImageView) view.findViewById(R.id.centered_image_view)).setImageResource(id);
        }
        return Unit.INSTANCE;
    }
}
