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
    /** view under the name the clock tiles read it by. */
    public final View rootView;
    public final TileConfig2 tile;
    public final boolean interactive;
    public int id;

    protected HomeTileBase(int layoutRes, ViewGroup parent, TileConfig2 tile, boolean interactive) {
        this.view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        this.rootView = view;
        this.tile = tile;
        this.interactive = interactive;
    }

    /*
     * The tiles write these three steps under two sets of names (the at-a-glance tiles: applyColors, applyTextStyle,
     * updateData; the clock tiles: applyTheme, bindData, updateTime); each name of the first set hands on to its
     * partner, so a caller reaches whichever a tile writes. A tile that writes neither does nothing there.
     */

    /** Colours the tile's views with theme. */
    public void applyColors(Context context, TileTheme theme, TileData tileData) {
        applyTheme(context, theme, tileData);
    }

    /** Sizes and spaces the tile's text as its data says. */
    public void applyTextStyle(TileData tileData, TimeInfo timeInfo, TileTheme currentTheme) {
        bindData(tileData, timeInfo, currentTheme);
    }

    /** Shows the time, date and event of timeInfo; a tile fills its own views, then calls this. */
    public void updateData(TileData tileData, TimeInfo timeInfo, TileTheme currentTheme) {
        updateTime(tileData, timeInfo, currentTheme);
    }

    /** applyColors under the clock tiles' name. */
    public void applyTheme(Context context, TileTheme theme, TileData tileData) {
    }

    /** applyTextStyle under the clock tiles' name: the clock is styled and set from its data. */
    public void bindData(TileData tileData, TimeInfo timeInfo, TileTheme theme) {
    }

    /** updateData under the clock tiles' name: the clock shows the time of timeInfo. */
    public void updateTime(TileData tileData, TimeInfo timeInfo, TileTheme theme) {
    }

    /**
     * Prepares a clock view of a tile made for a preview (ClockTile). No file shows what it changes (a guess, BRIEF
     * decision 5): the view stays as inflated.
     */
    public void setupView(View clockView) {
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
