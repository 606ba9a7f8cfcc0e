package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/** The holder of one hourly weather tile that a ViewHolderFactory makes for its list. */
public final class ThemeItemViewHolder extends ThemeItemHolder {
    public final ViewHolderFactory factory;

    public ThemeItemViewHolder(ViewHolderFactory factory, View itemView) {
        super(itemView);
        this.factory = factory;
    }

    /** Shows an hourly weather tile (weather_tile_hourly): its time, icon and temperature; a tap opens the weather app (ActionDispatcher8 22). */
    @Override
    public void bind(Object item) {
        HourlyWeatherItem tile = (HourlyWeatherItem) item;
        ((TextView) itemView.findViewById(R.id.time_text)).setText(tile.title);
        ((ImageView) itemView.findViewById(R.id.weather_icon)).setImageDrawable(tile.icon);
        ((TextView) itemView.findViewById(R.id.weather_temperature)).setText(tile.subtitle);
        itemView.setOnClickListener(view -> new ActionDispatcher8(22, factory).invoke(view, tile));
    }
}
