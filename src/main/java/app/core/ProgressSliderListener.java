package app.core;

import com.google.android.material.slider.Slider;

/** Seeks the full-screen video to where the user lets go of its progress slider (FullScreenVideoFragment). */
public final class ProgressSliderListener implements Slider.OnSliderTouchListener {
    public final FullScreenVideoFragment fragment;

    public ProgressSliderListener(FullScreenVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        VideoPlayer player = fragment.player;
        if (player != null) {
            player.exoPlayer.seekTo((long) slider.getValue());
        }
    }
}
