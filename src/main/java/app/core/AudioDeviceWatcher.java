/*
 * Watches audio output devices being connected or disconnected and reports to its
 * MediaSectionHearingAids owner. Added batches may switch hearing-aid use on, and removed batches
 * make the owner recheck. Input-only devices are ignored in both directions.
 */
package app.core;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class AudioDeviceWatcher extends AudioDeviceCallback {
    public final MediaSectionHearingAids owner;

    public AudioDeviceWatcher(final MediaSectionHearingAids owner) {
        this.owner = owner;
    }

    @Override
    public final void onAudioDevicesAdded(final AudioDeviceInfo[] addedDevices) {
        boolean requestChecking = false;
        for (final AudioDeviceInfo audioDeviceInfo : addedDevices) {
            if (audioDeviceInfo.isSink()) {
                final int type = audioDeviceInfo.getType();
                if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                    type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                    type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                    type == AudioDeviceInfo.TYPE_USB_DEVICE ||
                    type == AudioDeviceInfo.TYPE_USB_HEADSET ||
                    type == AudioDeviceInfo.TYPE_BLE_HEADSET ||
                    type == AudioDeviceInfo.TYPE_BLE_SPEAKER) {
                    // Either way this branch requests checking; the flag only decides whether the
                    // rest of the batch is skipped.
                    if (owner.hasHearingAidDevice) {
                        requestChecking = true;
                        break;
                    }
                    requestChecking = true;
                } else if (type == AudioDeviceInfo.TYPE_HEARING_AID) {
                    owner.hasHearingAidDevice = true;
                    // If the owner does not use hearing aids for media, a hearing aid records
                    // itself on the owner, requests nothing, and the scan goes on.
                    if (owner.getUseHearingAidsForMediaSection()) {
                        requestChecking = true;
                        break;
                    }
                }
            }
        }
        // Example: with hasHearingAidDevice false and a batch of wired headphones then a hearing
        // aid, the first requests checking without stopping, the second sets the flag, and then
        // this call runs.
        if (requestChecking) {
            owner.setUseHearingAids(true);
        }
    }

    @Override
    public final void onAudioDevicesRemoved(final AudioDeviceInfo[] removedDevices) {
        for (final AudioDeviceInfo audioDeviceInfo : removedDevices) {
            if (audioDeviceInfo.isSink()) {
                // One sink is enough, so the owner rechecks once per batch however many devices
                // left.
                owner.checkHearingAidDevices();
                break;
            }
        }
    }
}
