/*
 * Creates view holders for the HourlyWeatherItem type. Each holder is a ThemeItemViewHolder built
 * with this factory and the view, so it can reach the factory's themed context and callbacks.
 */
package app.core;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

public final class ViewHolderFactory extends ViewHolderFactoryBase {
    public final Marker9 callbacks;

    public final ContextThemeWrapper context;

    public ViewHolderFactory(final ContextThemeWrapper context, final Marker9 callbacks) {
        super(HourlyWeatherItem.class);
        this.callbacks = callbacks;
        this.context = context;
    }

    @Override
    public final ThemeItemHolder createHolder(final View v, final int orientation) {
        return new ThemeItemViewHolder(this, v);
    }

    @Override
    public final Context getContext() { return context; }
}
