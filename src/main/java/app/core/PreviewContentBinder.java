package app.core;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.Date;

/**
 * Fills the at-a-glance preview of the calendar events dialog (kind 1; receiver the dialog's
 * AnimationContext, argument its content view): the clock and the date as the home screen shows them
 * now, without the battery and weather rows (the calendar setting holds no time or font source of its
 * own, so the system's formats are used: a guess).
 */
public final class PreviewContentBinder implements SuspendFunction {
    public final ShareTarget target;
    public final int kind;

    public PreviewContentBinder(ShareTarget target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        View root = (View) argument;
        Date now = new Date();
        TextView clock = root.findViewById(R.id.clock);
        TextView date = root.findViewById(R.id.date);
        clock.setText(DateFormat.getTimeFormat(root.getContext()).format(now));
        date.setText(DateFormat.getLongDateFormat(root.getContext()).format(now));
        root.findViewById(R.id.battery_icon).setVisibility(View.GONE);
        root.findViewById(R.id.battery_text).setVisibility(View.GONE);
        root.findViewById(R.id.weather_icon).setVisibility(View.GONE);
        root.findViewById(R.id.weather_temperature).setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
