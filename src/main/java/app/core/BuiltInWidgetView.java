package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * What stands in a widget's place when restoring it failed (a restore status in the low six bits of
 * its flags): the restore error, naming the app when the app no longer offers the widget (status 2).
 */
public final class BuiltInWidgetView extends FrameLayout implements ClockTileHost {
    public final TextView text;
    public ClockTextParams widget;
    public WidgetViewHolder container;

    public BuiltInWidgetView(Context context) {
        super(context);
        this.text = (TextView) LayoutInflater.from(context).inflate(R.layout.home_view_widget_error, this, false);
        addView(text);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void attachView(View container) {
    }

    @Override
    public void applyStyle(ClockTextParams widget, WidgetViewHolder container) {
        this.widget = widget;
        this.container = container;
    }

    @Override
    public void refresh() {
        if (widget != null && (widget.flags & 0x3f) == 2) {
            String packageName = widget.provider.componentName.getPackageName();
            CharSequence app = packageName;
            try {
                PackageManager packageManager = getContext().getPackageManager();
                app = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
            } catch (PackageManager.NameNotFoundException e) {
                // The app is gone: its package name stands for it.
            }
            text.setText(getContext().getString(R.string.backup_widget_app_no_longer_supports_widget, app));
        } else {
            text.setText(R.string.backup_widget_failed_to_restore);
        }
    }
}
