package app.core;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import dralalio.launcher.R;

/**
 * The outline of a theme card (ThemeCardViewHolder clips its view to it): the card's bounds with rounded corners.
 * Kind 2 is the theme list's card; no other kind is made.
 */
public final class ThemeCardOutline extends ViewOutlineProvider {
    public final int kind;
    public final ThemePreviewAdapter adapter;

    public ThemeCardOutline(int kind, ThemePreviewAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        float radius = view.getResources().getDimension(R.dimen.corner_radius_large);
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
