package app.core;

import android.graphics.Rect;

import androidx.window.sidecar.SidecarDisplayFeature;

/** Checks the display features that the device's window sidecar reports (SidecarFeatureMapper maps them). */
public final class SidecarConverter {
    private SidecarConverter() {
    }

    /**
     * The feature when it is a fold or a hinge with bounds on the screen, else null. A fold is a line: its width or
     * its height is zero.
     */
    public static SidecarDisplayFeature commitScreen(SidecarDisplayFeature feature) {
        Rect bounds = feature.getRect();
        if (bounds == null || (bounds.width() == 0 && bounds.height() == 0)) {
            return null;
        }
        switch (feature.getType()) {
            case SidecarDisplayFeature.TYPE_FOLD:
                return bounds.width() == 0 || bounds.height() == 0 ? feature : null;
            case SidecarDisplayFeature.TYPE_HINGE:
                return feature;
            default:
                return null;
        }
    }
}
