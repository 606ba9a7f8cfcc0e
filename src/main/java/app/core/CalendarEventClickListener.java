/*
 * Handles a click on a home tile: invoke casts its argument to the clicked View and switches on
 * the variant fixed at construction. Each branch uses the tile for its context, calendar reader,
 * billing or refresh. Every branch returns the same constant, so callers get no per-branch result.
 */
package app.core;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

/**
 * The variant picks the tile action; only the intent-launching variants refresh the tiles afterwards.
 */
public final class CalendarEventClickListener implements ActionFunction {
    public final int variant;
    public final HomeTilesAdapter tile;

    public CalendarEventClickListener(HomeTilesAdapter calendarTile, int i) {
        this.variant = i;
        this.tile = calendarTile;
    }

    @Override // app.core.ActionFunction
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Iggxu3NMIiEWlZaeE unit = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        HomeTilesAdapter calendarTile = this.tile;
        // A non-View argument fails here with ClassCastException before any branch runs.
        View view = (View) obj;
        switch (variant) {
            case 0: {
                // Opens the system editor for a new calendar event
                Intent intent = new Intent("android.intent.action.INSERT");
                intent.setData(CalendarContract.Events.CONTENT_URI);
                ActivityStarter.startActivitySafely(intent, calendarTile.getContext(), view);
                // The refresh is requested only after the start call has returned.
                calendarTile.launchRefresh();
                return unit;
            }
            case 1:
                // Variant 1 starts a TileTask (tag 15) on the tile's calendarReader and, unlike
                // variant 0 and the default, requests no refresh.
                CoroutineLauncher.launch(calendarTile.calendarReader, null, 0, new TileTask(calendarTile, null, 15), 3);
                return unit;
            case 2:
                ((ProPurchaseController) calendarTile.billing).openPurchaseScreen(view, 4);
                return unit;
            default:
                // Any variant other than 0, 1 or 2, negatives included, lands here.
                ActivityStarter.startActivitySafely(IntentFactory.create(ScopeHolder.Companion), calendarTile.getContext(), view);
                calendarTile.launchRefresh();
                return unit;
        }
    }
}
