/*
 * Converts a SidecarDisplayFeature through SidecarConverter.commitScreen; any other input type
 * fails the cast.
 */
package app.core;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class SidecarFeatureMapper implements ActionFunction {
    @Override
    public final Object apply(Object obj) {
        return SidecarConverter.commitScreen((SidecarDisplayFeature) obj);
    }
}
