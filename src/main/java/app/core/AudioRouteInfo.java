package app.core;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.audio.AudioCapabilities;

import java.util.List;

/**
 * The audio capabilities of the current output route, read when the HDMI audio plug broadcast
 * arrives (DispatchingReceiver kind 2): media3's AudioCapabilities for the given attributes and
 * routed device, which read the same sticky broadcast.
 */
public final class AudioRouteInfo {
    private AudioRouteInfo() {
    }

    public static AudioCapabilities fromIntent(Context context, Intent intent, AudioAttributes attributes,
            AudioDeviceInfo routedDevice, List devices) {
        return AudioCapabilities.getCapabilities(context, attributes, routedDevice);
    }
}
