/*
 * Supplies a view outline in one of two modes fixed at construction: mode 0 gives an empty
 * rectangle, mode 1 copies the outline held by an OutlinedView, and any other mode throws when an
 * outline is requested.
 */
package app.core;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ClipOutlineProvider extends ViewOutlineProvider {
    public final int mode;

    public ClipOutlineProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.mode) {
            case 0:
                outline.setRect(0, 0, 0, 0);
                return;
            case 1:
                // Views that are not OutlinedView, or whose outline is null, leave the passed
                // outline as it was.
                if (view instanceof OutlinedView) {
                    Outline viewOutline = ((OutlinedView) view).outline;
                    if (viewOutline != null) {
                        outline.set(viewOutline);
                        return;
                    }
                    return;
                }
                return;
            default:
                throw new ClassCastException();
        }
    }
}
