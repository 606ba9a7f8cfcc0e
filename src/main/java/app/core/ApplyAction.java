package app.core;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import dralalio.launcher.theming.editor.WallpaperCropView;
import dralalio.launcher.ui.LoadingAnimationView;

/**
 * The theme editor's apply, kept for the "wallpaper can't be saved" dialog (WallpaperClickListener hands
 * it to ActionLambda 27): applying without saving starts the same apply that the button starts when the
 * wallpaper is available.
 */
public final class ApplyAction implements WallpaperSaveHandler {
    public final MaterialButton button;
    public final WallpaperCropView cropView;
    public final Chip chip;
    public final ThemeEditorFragment fragment;
    public final LoadingAnimationView loadingView;

    public ApplyAction(MaterialButton button, WallpaperCropView cropView, Chip chip, ThemeEditorFragment fragment,
            LoadingAnimationView loadingView) {
        this.button = button;
        this.cropView = cropView;
        this.chip = chip;
        this.fragment = fragment;
        this.loadingView = loadingView;
    }

    @Override
    public void applyWithoutSaving() {
        ThemeEditorFragment.startApplying(button, cropView, chip, fragment, loadingView);
    }
}
