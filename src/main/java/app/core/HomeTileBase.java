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
    /** view under the names the clock tiles and the day-of-week tile read it by. */
    public final View rootView;
    public final View itemView;
    /**
     * The info rows that a tile's layout may hold under the date, and its two labels (the day-of-week tile's); null
     * where the layout has none.
     */
    public final android.widget.TextView dateText;
    public final android.widget.TextView secondInfoText;
    public final android.widget.TextView thirdInfoText;
    public final android.widget.TextView primaryLabel;
    public final android.widget.TextView secondaryLabel;
    public final TileTouchListener tile;
    public final boolean interactive;
    public int id;

    protected HomeTileBase(int layoutRes, ViewGroup parent, TileTouchListener tile, boolean interactive) {
        this.view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        this.rootView = view;
        this.itemView = view;
        this.dateText = view.findViewById(dralalio.launcher.R.id.date_text);
        this.secondInfoText = view.findViewById(dralalio.launcher.R.id.second_info_text);
        this.thirdInfoText = view.findViewById(dralalio.launcher.R.id.third_info_text);
        this.primaryLabel = view.findViewById(dralalio.launcher.R.id.primary_label);
        this.secondaryLabel = view.findViewById(dralalio.launcher.R.id.secondary_label);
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

    /** applyTextStyle under the clock tiles' name: the clock is styled and set from its data (bindModel). */
    public void bindData(TileData tileData, TimeInfo timeInfo, TileTheme theme) {
        bindModel(tileData, clockTime(timeInfo), theme);
    }

    /** updateData under the clock tiles' name: the clock shows the time of timeInfo. */
    public void updateTime(TileData tileData, TimeInfo timeInfo, TileTheme theme) {
        bindText(tileData, clockTime(timeInfo), theme);
    }

    /** timeInfo under ClockTime's names: a preview's as it is, the home screen's (HomeWidgetController) handed on. */
    private static ClockTime clockTime(TimeInfo info) {
        if (info instanceof ClockTime) return (ClockTime) info;
        return new ClockTime() {
            public java.time.LocalDateTime currentTime() { return info.getCurrentTime(); }
            public String getTitle() { return info.getTimeLabel(); }
            public String getSubtitle() { return info.getDateLabel(); }
            public String getLabel(boolean expanded) { return info.getDateText(expanded); }
            public boolean hasPreview() { return info.isShowDate(); }
            public EventInfo getEventInfo() { return info.getState(); }
            public boolean isEmpty() { return info.isCompact(); }
        };
    }

    /** The context of the tile's view. */
    public Context getContext() {
        return view.getContext();
    }

    /** bindData as the day-of-week tile writes it, for a time given as a ClockTime. */
    public void bindModel(TileData tileData, ClockTime time, TileTheme theme) {
    }

    /** updateTime as the day-of-week tile writes it, for a time given as a ClockTime; the base fills nothing more. */
    public void bindText(TileData tileData, ClockTime time, TileTheme theme) {
    }

    /** Styles the tile's text (the day-of-week tile; the base's own labels are styled by the tile). */
    public void applyStyle(TileStyle style, TileData tileData) {
    }

    /** Shows the separators between the visible info rows (the day-of-week tile works them out). */
    public void updateSeparatorVisibility() {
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

    /** Applies the font of the home screen's labels as the tile's text style (applyStyle); a tile with its own fonts keeps them. */
    public void applyLabelStyle(FontStyle labelStyle, TileData tileData) {
        applyStyle(new TileStyle(labelStyle.typeface), tileData);
    }
}
