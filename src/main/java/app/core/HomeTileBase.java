package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A tile of the home screen (a clock or at-a-glance style) built from its layout: its view, what
 * its touches go to, whether it takes clicks (false in previews), and the key it was made for
 * (id, as the theme previews pool tiles). Each tile colours, styles and fills its views from its data.
 */
public abstract class HomeTileBase {
    public final View view;
    public final TileConfig2 tile;
    public final boolean interactive;
    public int id;

    protected HomeTileBase(int layoutRes, ViewGroup parent, TileConfig2 tile, boolean interactive) {
        this.view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        this.tile = tile;
        this.interactive = interactive;
    }

    /** Colours the tile's views with theme. */
    public abstract void applyColors(Context context, TileTheme theme, TileData tileData);

    /** Sizes and spaces the tile's text as its data says. */
    public abstract void applyTextStyle(TileData tileData, TimeInfo timeInfo, TileTheme currentTheme);

    /** Shows the time, date and event of timeInfo; a tile fills its own views, then calls this (nothing more here). */
    public void updateData(TileData tileData, TimeInfo timeInfo, TileTheme currentTheme) {
    }

    /** Binds the tile to its data and the time it shows: its text is styled, then filled. */
    public void onBind(TileData tileData, TimeInfo timeInfo, TileTheme theme) {
        applyTextStyle(tileData, timeInfo, theme);
        updateData(tileData, timeInfo, theme);
    }

    /** Applies the theme that the tile is shown in (colours from context's theme). */
    public void onTheme(Context context, TileTheme theme, TileData tileData) {
        applyColors(context, theme, tileData);
    }

    /** Applies the font of the home screen's labels; a tile with its own fonts keeps them. */
    public void applyLabelStyle(FontStyle labelStyle, TileData tileData) {
    }
}
