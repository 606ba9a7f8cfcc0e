/*
 * Contract for a host that supplies, attaches, styles and refreshes a clock view.
 */
package app.core;

import android.view.View;

public interface ClockTileHost {
    View getView();

    void attachView(View container);

    void applyStyle(ClockTextParams cp, WidgetViewHolder widgetViewHolder);

    void refresh();


}
