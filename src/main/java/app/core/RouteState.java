package app.core;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;

import java.util.Arrays;
import java.util.List;

/**
 * What the audio route receiver (DispatchingReceiver kind 2) keeps: the player's audio attributes,
 * the device that audio is routed to, and the last capabilities; a change of capabilities is told
 * to the listener.
 */
public final class RouteState {
    public final Context context;
    public final AudioCapabilitiesReceiver.Listener listener;
    public Object attributes = AudioAttributes.DEFAULT;
    public Object routedDevice;
    public AudioCapabilities capabilities;

    public RouteState(Context context, AudioCapabilitiesReceiver.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The output devices that the system reports now. */
    public List<AudioDeviceInfo> currentDevices() {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return Arrays.asList(manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));
    }

    public void onCapabilitiesChanged(AudioCapabilities newCapabilities) {
        if (!newCapabilities.equals(capabilities)) {
            capabilities = newCapabilities;
            listener.onAudioCapabilitiesChanged(newCapabilities);
        }
    }

    /**
     * An item click and an item recycle at index, as TypingAnimationCoroutine.run hands its events on; no file shows
     * what the state does with them (a guess, BRIEF decision 5): nothing.
     */
    public void onClick(RankingProvider provider, int index) {
    }

    public void onRecycle(RankingProvider provider, int index) {
    }
}
