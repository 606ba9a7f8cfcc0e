package app.core;

import android.graphics.Rect;

/**
 * Where a highlight overlay (HighlightFavoritesDialog) cuts its hole: the bounds of the view it points
 * at, inside a parent of the given size, for a cutout with the given corner radius in pixels.
 */
public interface AnchorProvider {
    Rect computeRect(int parentHeight, int parentWidth, int cornerRadiusPx);
}
