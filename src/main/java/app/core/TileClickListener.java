package app.core;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;

/**
 * A click on a calendar event's tile (SectionViewHolder, kind 0): the calendar app opens at the event's start (the
 * event names no calendar row of its own). An event without a start opens the calendar as it is.
 */
public final class TileClickListener implements View.OnClickListener {
    public final EventTile tile;
    public final BindingViewHolder holder;
    public final HomeTilesAdapter host;
    public final int kind;

    public TileClickListener(EventTile tile, BindingViewHolder holder, HomeTilesAdapter host, int kind) {
        this.tile = tile;
        this.holder = holder;
        this.host = host;
        this.homeTile = null;
        this.kind = kind;
    }

    /**
     * A click on a part of an at-a-glance tile (AtAGlanceMinimalistTile: kind 0 beside the clock, 1 the clock, 2 the
     * event line). The event line opens the calendar at the start of the event shown (as the agenda's row does), the
     * clock the clock app's alarms (HomeWidgetController.openClock); a click beside the clock is a tap on the tile
     * (the home glance's: the home widget's sheet).
     */
    public final HomeTileBase homeTile;

    public TileClickListener(HomeTileBase homeTile, int kind) {
        this.tile = null;
        this.holder = null;
        this.host = null;
        this.homeTile = homeTile;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (homeTile != null) {
            if (kind == 2) {
                Uri.Builder calendar = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
                EventSnapshot shown = homeTile instanceof AtAGlanceMinimalistTile ? ((AtAGlanceMinimalistTile) homeTile).lastEvent : null;
                if (shown != null && !shown.events.isEmpty()) {
                    ContentUris.appendId(calendar, ((EventSortKey) shown.events.get(0)).begin);
                }
                ActivityStarter.startActivitySafely(new Intent(Intent.ACTION_VIEW, calendar.build()), view.getContext(), view);
            } else if (kind == 1) {
                HomeWidgetController.openClock(view);
            } else {
                homeTile.view.performClick();
            }
            return;
        }
        Uri.Builder uri = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
        Long start = tile.data.start;
        if (start != null) {
            ContentUris.appendId(uri, start);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        ActivityStarter.startActivitySafely(intent, view.getContext(), view);
    }
}
