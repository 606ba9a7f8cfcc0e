package app.core;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

/**
 * The player parts that a PlayerConfig supplies from its context, by kind: 2 the track selector,
 * 3 the shared bandwidth meter, 4 the renderers factory. Each get() makes a new part (the meter
 * is the media library's one instance).
 */
public final class ContextSupplier implements Supplier2 {
    public final Context context;
    public final int kind;

    public ContextSupplier(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 2:
                return new DefaultTrackSelector(context);
            case 3:
                return DefaultBandwidthMeter.getSingletonInstance(context);
            default:
                return new DefaultRenderersFactory(context);
        }
    }
}
