package app.core;

import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

/**
 * The header row of the calendar tiles (calendar_tile_header, which SectionViewHolder fills): the date, the time until
 * the next event, a description and an icon; rows with the same date are the same row. HomeTilesAdapter's day rows
 * (CalendarDayItem) are these headers.
 */
public abstract class TileHeaderItem extends CalendarEvent {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final StringBuilder description;
    public final Drawable icon;

    public TileHeaderItem(int kind, long time, CharSequence title, CharSequence subtitle, StringBuilder description, Drawable icon) {
        super(kind, time);
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.icon = icon;
    }

    @Override
    public boolean isSameItem(Object other) {
        return other instanceof TileHeaderItem && String.valueOf(title).equals(String.valueOf(((TileHeaderItem) other).title));
    }

    @Override
    public boolean sameContentAs(Object other) {
        if (!isSameItem(other)) {
            return false;
        }
        TileHeaderItem item = (TileHeaderItem) other;
        return String.valueOf(subtitle).equals(String.valueOf(item.subtitle))
                && String.valueOf(description).equals(String.valueOf(item.description)) && icon == item.icon;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.calendar_tile_header;
    }
}
