package dralalio.launcher.widget.stack;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.WidgetStackController;
import app.core.WidgetStackLayout;

/**
 * Widget stack layout used while a spoken-feedback service runs: the widgets stand side by side in a
 * horizontal row, so that the service can step through each of them.
 */
public class AccessibleWidgetStackLayoutManager extends LinearLayoutManager implements WidgetStackLayout, WidgetStackController {
    public final float scale;

    public AccessibleWidgetStackLayoutManager(Context context, float scale) {
        super(context, HORIZONTAL, false);
        this.scale = scale;
    }

}
