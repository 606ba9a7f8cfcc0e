/*
 * Handles clicks for two screens, chosen by variant. Variant 0 treats the host as a
 * FullScreenVideoFragment and either toggles its sections or switches playback; any other value
 * treats the host as a ThemeEditorFragment and applies the wallpaper. The four stored views are
 * cast to different types in each branch, so a caller must pass views that match the variant it
 * chooses.
 */
package app.core;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import dralalio.launcher.theming.editor.WallpaperCropView;
import dralalio.launcher.ui.LoadingAnimationView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

public final class WallpaperClickListener implements View.OnClickListener {
    public final int variant;
    public final BaseFragment host;
    public final View layoutView;
    public final View cropView;
    public final View chipView;
    public final ImageView imageView;

    public WallpaperClickListener(BaseFragment host, View layoutView, View cropView, View chipView, ImageView imageView, int variant) {
        this.variant = variant;
        this.host = host;
        this.layoutView = layoutView;
        this.cropView = cropView;
        this.chipView = chipView;
        this.imageView = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        ImageView imageView = this.imageView;
        View chipView = this.chipView;
        View cropView = this.cropView;
        View layoutView = this.layoutView;
        BaseFragment host = this.host;

        switch(variant) {
            case 0:
                FullScreenVideoFragment fullScreenVideoFragment = (FullScreenVideoFragment) host;
                NestedScrollView nestedScrollView = (NestedScrollView) chipView;
                // While the sections are not expanded, a click only calls toggleSections; playback
                // is controlled only once they are expanded.
                if (!fullScreenVideoFragment.sectionsExpanded) {
                    fullScreenVideoFragment.toggleSections((ConstraintLayout) layoutView, cropView, nestedScrollView, imageView);
                } else {
                    VideoPlayer player = fullScreenVideoFragment.player;
                    VideoPlayer target = null;
                    if (player == null) {
                        player = null;
                    }
                    // When playing, the click pauses the controls and gives up audio focus.
                    // focusRequest is cleared only when abandonAudioFocusRequest returns 1, the
                    // AudioManager granted code, so after a failed abandon the request is kept.
                    if (player.controls.isPlaying()) {
                        VideoPlayer current = fullScreenVideoFragment.player;
                        if (current != null) {
                            target = current;
                        }
                        target.controls.setPlaying(false);
                        AudioManager audioManager = target.audioManager;
                        if (audioManager != null) {
                            FocusHolder focusHolder = target.focusRequest;
                            if (focusHolder != null) {
                                AudioFocusRequest request = focusHolder.request;
                                // getClass throws a NullPointerException here if the holder
                                // carries no request.
                                request.getClass();
                                if (audioManager.abandonAudioFocusRequest(request) == 1) {
                                    target.focusRequest = null;
                                }
                            }
                        }
                    } else {
                        VideoPlayer current = fullScreenVideoFragment.player;
                        if (current != null) {
                            target = current;
                        }
                        // When not playing, the click starts playback through the player's play
                        // method.
                        target.play();
                    }
                }
                break;
            default:
                // In this branch, layoutView must be a MaterialButton, cropView a
                // WallpaperCropView, chipView a Chip and imageView a LoadingAnimationView, or the
                // casts throw ClassCastException.
                ThemeEditorFragment themeEditorFragment = (ThemeEditorFragment) host;
                MaterialButton materialButton = (MaterialButton) layoutView;
                WallpaperCropView wallpaperCropView = (WallpaperCropView) cropView;
                Chip chip = (Chip) chipView;
                LoadingAnimationView loadingAnimationView = (LoadingAnimationView) imageView;
                // If the view model reports WALLPAPER_UNAVAILABLE, applying is deferred: an
                // ApplyAction holding the same views and fragment is submitted to the view model's
                // batch settings. Otherwise startApplying runs at once with those arguments.
                if (themeEditorFragment.getViewModel().state.status.getValue() == WallpaperStatus.WALLPAPER_UNAVAILABLE) {
                    WallpaperViewModel previewValue = themeEditorFragment.getViewModel();
                    BatchSettings.submit(previewValue.batchSettings, new ActionLambda(27, new ApplyAction(materialButton, wallpaperCropView, chip, themeEditorFragment, loadingAnimationView)));
                } else {
                    ThemeEditorFragment.startApplying(materialButton, wallpaperCropView, chip, themeEditorFragment, loadingAnimationView);
                }
                break;
        }
    }
}
