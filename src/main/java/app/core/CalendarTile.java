package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

/**
 * A button tile of the calendar list (create an event, show the appointments, an upgrade promotion,
 * more): an icon, a text, an optional second text, and the action that a tap runs. order places the
 * tiles that share a time; a layout of 0 is the plain button layout. defaults is the default-argument
 * mask that the callers pass with the arguments already filled in.
 */
public final class CalendarTile extends EventTileBase {
    public final Drawable icon;
    public final int iconRes;
    public final int textRes;
    public final CharSequence text;
    public final String secondaryText;
    public final int layoutRes;
    public final ActionFunction onClick;

    public CalendarTile(Context context, MillisTime time, int iconRes, int textRes, String secondaryText, int order,
            int layoutRes, ActionFunction onClick, int defaults) {
        super(order, time.millis);
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.icon = context.getDrawable(iconRes);
        this.text = context.getText(textRes);
        this.secondaryText = secondaryText;
        this.layoutRes = layoutRes != 0 ? layoutRes : R.layout.calendar_tile_button;
        this.onClick = onClick;
    }

    @Override
    public boolean sameEvent(Object other) {
        return other instanceof CalendarTile && ((CalendarTile) other).textRes == textRes;
    }

    @Override
    public boolean sameStart(Object other) {
        CalendarTile tile = (CalendarTile) other;
        return tile.iconRes == iconRes && tile.layoutRes == layoutRes && tile.time == time
                && Equality.areEqual(tile.secondaryText, secondaryText);
    }

    @Override
    public int getLayoutId() {
        return layoutRes;
    }
}
