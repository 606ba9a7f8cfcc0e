/*
 * Dispatches clicks from theme editor views by an action code fixed at construction, each code
 * running one operation against the host fragment. Some codes launch coroutine tasks on a scope,
 * others read the view model's palette flows and hand work to a service's task queue, and one
 * opens the At a Glance styles screen with a scale-up animation. Every branch returns right after
 * its work, so one click triggers exactly one action.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceStylesActivity;
import dralalio.launcher.text.AppSettings;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final ThemeEditorFragment host;

    public ClickHandler(ThemeEditorFragment themeEditorFragment, int i) {
        this.action = i;
        this.host = themeEditorFragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 4 have their own branches; any other value falls to the default branch.
        int i = this.action;
        Bundle bundle = null;
        final ThemeEditorFragment themeEditorFragment = this.host;
        switch (i) {
            case 0:
                themeEditorFragment.setStateSafely(false);
                return;
            case 1:
                // Starts the icon pack picker task on the fragment's coroutine scope.
                CoroutineLauncher.launch(themeEditorFragment.getScope(), null, 0, new IconPackPickerTask(themeEditorFragment, null, 0), 3);
                return;
            case 2:
                Analytics2.logEvent(ScreenEvent.Companion, "menu_open_at_a_glance_styles");
                PaletteState paletteState = themeEditorFragment.getViewModel().paletteState.flow.getValue();
                // With no palette state yet the screen opens without the fallback color family and
                // combined palettes extras.
                if (paletteState != null) {
                    int i2 = paletteState.fallbackColors.colorFamily;
                    TileTheme tileTheme = paletteState.combinedPalettes;
                    bundle = new Bundle();
                    bundle.putInt("arg_material_you_fallback_color_family", i2);
                    bundle.putParcelable("arg_combined_anycons_palettes", tileTheme);
                }
                ActivityResultLauncher<Intent> activityResultLauncher = themeEditorFragment.getResultLauncher();
                Context context = view.getContext();
                Intent intent = new Intent(context, AtAGlanceStylesActivity.class);
                // Passes the clicked view's on-screen rectangle as the intent's source bounds.
                intent.setSourceBounds(CoordinateUtil.getBoundsOnScreen(view));
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                int measuredWidth = view.getMeasuredWidth();
                int measuredHeight = view.getMeasuredHeight();
                // Scale up from a centered square of the clicked view
                ActivityOptionsCompat activityOptions;
                // The animation grows from the largest square centered in the view, e.g. a 300 by
                // 100 view gives an offset of (300 - 100) / 2 = 100 and a 100 by 100 square
                // starting at x = 100.
                if (measuredWidth >= measuredHeight) {
                    int i3 = (measuredWidth - measuredHeight) / 2;
                    activityOptions = ActivityOptionsCompat.makeScaleUpAnimation(view, i3, 0, measuredHeight, measuredHeight);
                } else {
                    int i4 = (measuredHeight - measuredWidth) / 2;
                    activityOptions = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, i4, measuredWidth, measuredWidth);
                }
                try {
                    // A failure to launch is not rethrown; the user sees a short error toast
                    // instead.
                    activityResultLauncher.launch(intent, activityOptions);
                    return;
                } catch (Exception unused) {
                    Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
                    return;
                }
            case 3:
                // Bundles two fragment callbacks for the text color strategy, then runs the task
                // on the font settings scope.
                final ThemeTextColorStrategyPayload payload = new ThemeTextColorStrategyPayload(new FragmentAction(themeEditorFragment, 3), new FragmentAction(themeEditorFragment, 4));
                final AppSettings customFontPresenter = (AppSettings) themeEditorFragment.getFontService().getValue();
                CoroutineLauncher.launch(customFontPresenter.scope, null, 0, new TaskContinuation(customFontPresenter, payload, null, 22), 3);
                return;
            case 4:
                WallpaperPaletteState wallpaperPaletteState = themeEditorFragment.getViewModel().wallpaperPalette.flow.getValue();
                if (wallpaperPaletteState == null) {
                    // A missing wallpaper palette is treated as a broken state and throws rather
                    // than being skipped.
                    Preconditions.throwIllegalState("Required value was null.");
                    return;
                }
                PaletteState paletteState2 = themeEditorFragment.getViewModel().paletteState.flow.getValue();
                // If the palette state is absent the click does nothing, unlike the missing
                // wallpaper case above.
                if (paletteState2 != null) {
                    DraftState draftState = (DraftState) themeEditorFragment.getColorService().getValue();
                    draftState.taskQueue.openScreen(new DispatchTask(wallpaperPaletteState.palette, draftState, paletteState2.selectedColor, new ColorChoiceTask(themeEditorFragment, null, 5), 2));
                    return;
                }
                return;
            default:
                LauncherPreferences launcherPreferences = (LauncherPreferences) themeEditorFragment.getSettingsService().getValue();
                // Queues a screen on the settings app store, built from the preferences instance.
                launcherPreferences.appStore.openScreen(new b.CaseLambda(29, launcherPreferences));
                return;
        }
    }
}
