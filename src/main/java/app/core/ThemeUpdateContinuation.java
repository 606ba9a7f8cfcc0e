/*
 * Coroutine body whose tag picks one of two jobs. With tag 0 it tints a wallpaper crop screen's
 * buttons, loading view, chip and toolbar from a palette. With tag 1 it parses two coordinate
 * fields and saves them. compute builds a fresh instance through create and runs invokeSuspend on
 * it at once. The seven shared f$ fields hold different types per tag, so each cast must match the
 * constructor that filled it.
 */
package app.core;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.core.Iggxu3NMIiEWlZaeE;
import app.core.SuspendLambda;
import app.core.ColorUtils;
import app.core.AppCoroutineScope;
import app.core.SuspendFunction1;

import dralalio.launcher.R;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.editor.WallpaperCropView;
import dralalio.launcher.ui.LoadingAnimationView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

/**
 * Suspend block shared by two callers and selected by {@link #tag}: 0 applies a palette to the
 * wallpaper crop controls, 1 validates and stores the two entered coordinates.
 */
public final class ThemeUpdateContinuation extends SuspendLambda implements SuspendFunction1 {
	/**
	 * Tag 0 gets the palette state from create after construction; tag 1 gets its
	 * ActionRunnable in the constructor.
	 */
	public Object holder;
	/**
	 * Only 0 and 1 are set by the constructors; any value other than 0 takes the coordinate branch
	 * in all three switches.
	 */
	public final int tag;

	public final Object f$viewOrFormat;
	public final TextView f$firstControl;
	public final TextView f$secondControl;
	public final View f$firstContainer;
	public final Object f$chipOrInput;
	public final ViewGroup f$layoutContainer;
	public final Object f$extraState;

    public ThemeUpdateContinuation(WallpaperCropView wallpaperCropView, MaterialButton firstButton, MaterialButton secondButton, LoadingAnimationView loadingView, Chip chip, FloatingToolbarLayout toolbar, List buttons, Continuation2 continuation) {
		// Arity 2 matches compute, which receives a value and a continuation.
		super(2, continuation);
		this.f$viewOrFormat = wallpaperCropView;
		this.f$firstControl = firstButton;
		this.f$secondControl = secondButton;
		this.f$firstContainer = loadingView;
		this.f$chipOrInput = chip;
		this.f$layoutContainer = toolbar;
		this.f$extraState = buttons;
		this.tag = 0x00;
	}

    /**
     * Unlike tag 0, holder is filled here, and create passes the same ActionRunnable on to each
     * new instance.
     */
    public ThemeUpdateContinuation(ActionRunnable permissionHolder, NumberFormat numberFormat, EditText firstInput, EditText secondInput, TextInputLayout firstLayout, AnimationContext target, TextInputLayout secondLayout, SettingsHolder settingsState, Continuation2 continuation) {
        super(2, continuation);
        this.tag = 1;
        this.holder = permissionHolder;
        this.f$viewOrFormat = numberFormat;
        this.f$firstControl = firstInput;
        this.f$secondControl = secondInput;
        this.f$firstContainer = firstLayout;
        this.f$chipOrInput = target;
        this.f$layoutContainer = secondLayout;
        this.f$extraState = settingsState;
    }

	@Override
	public final Object invokeSuspend(Object obj) {
		switch (this.tag) {
			case 0x0000:
				PaletteState paletteState = (PaletteState) this.holder;
				AppUtils.throwIfFailed(obj);
				int wallpaperBaseColor = paletteState.palette.wallpaperBaseColor;
				((WallpaperCropView) this.f$viewOrFormat).setWallpaperBaseColor(wallpaperBaseColor);
				ColorPalette palette = paletteState.palette;
				// The primary color drives icons, strokes and text, and the accent color drives
				// backgrounds.
				ColorStateList colorStateListValueOf = ColorStateList.valueOf(palette.primaryColor);
				ColorStateList colorStateListValueOf2 = ColorStateList.valueOf(palette.accentColor);
				MaterialButton materialButton = (MaterialButton) this.f$firstControl;
				int primaryColor2 = palette.primaryColor;
				// ColorStateList uses the first matching state set, so a button that is both
				// pressed and focused gets the pressed entry. The empty set comes last and acts as
				// the default; withAlpha receives 25, 43, 102 and 40 in that order.
				ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_hovered}, new int[0]}, new int[]{ColorUtils.withAlpha(primaryColor2, 25), ColorUtils.withAlpha(primaryColor2, 43), ColorUtils.withAlpha(primaryColor2, 102), ColorUtils.withAlpha(primaryColor2, 40)});
				materialButton.setBackgroundTintList(colorStateListValueOf2);
				materialButton.setIconTint(colorStateListValueOf);
				materialButton.setRippleColor(colorStateList);
				// The animator starts on its own on the next frame and fades the button to full
				// opacity over 300 ms.
				materialButton.animate().alpha(1.0f).setInterpolator(Interpolators.STANDARD).setDuration(300L);
				MaterialButton materialButton2 = (MaterialButton) this.f$secondControl;
				materialButton2.setBackgroundTintList(colorStateListValueOf2);
				materialButton2.setIconTint(colorStateListValueOf);
				materialButton2.setRippleColor(colorStateList);
				materialButton2.animate().alpha(1.0f).setInterpolator(Interpolators.STANDARD).setDuration(300L);
				ViewTinter.applyTint((LoadingAnimationView) this.f$firstContainer, primaryColor2, "**");
				Chip chip = (Chip) this.f$chipOrInput;
				// Alpha 196 of 255 on the accent color gives roughly 77% opacity on the chip
				// background.
				chip.setChipBackgroundColor(colorStateListValueOf2.withAlpha(196));
				chip.setChipStrokeColor(colorStateListValueOf);
				chip.setChipIconTint(colorStateListValueOf);
				chip.setTextColor(colorStateListValueOf);
				((FloatingToolbarLayout) this.f$layoutContainer).setBackgroundTintList(colorStateListValueOf2);
				// Each extra button gets the same three tints as the first two buttons, but
				// without the fade-in.
				Iterator it = ((List) this.f$extraState).iterator();
				while (it.hasNext()) {
				MaterialButton next = (MaterialButton) it.next();
					next.setBackgroundTintList(colorStateListValueOf2);
					next.setIconTint(colorStateListValueOf);
					next.setRippleColor(colorStateList);
				}
				// Both branches return the same shared object as their completion result.
				return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
			default:
				AnimationContext target = (AnimationContext) this.f$chipOrInput;
				AppUtils.throwIfFailed(obj);
				ActionRunnable permissionHolder = (ActionRunnable) this.holder;
				NumberFormat numberFormat = (NumberFormat) this.f$viewOrFormat;
				EditText editText = (EditText) this.f$firstControl;
				// Both fields are parsed before any check, so an error can show on each layout at
				// once.
				Float fParseCoordinate = ActionRunnable.parseCoordinate(permissionHolder, numberFormat, EditTextHelper.textOf(editText));
				Float fParseCoordinate2 = ActionRunnable.parseCoordinate(permissionHolder, numberFormat, EditTextHelper.textOf((EditText) this.f$secondControl));
				// A null result means the text did not parse; the error goes on the layout that
				// wraps that field.
				if (fParseCoordinate == null) {
					((TextInputLayout) this.f$firstContainer).setError(target.context.getString(R.string.enter_coordinates_error));
				}
				if (fParseCoordinate2 == null) {
					((TextInputLayout) this.f$layoutContainer).setError(target.context.getString(R.string.enter_coordinates_error));
				}
				// Both values must parse to be saved; for example, a valid first field with an
				// unparseable second sets only the second error and saves nothing.
				if (fParseCoordinate != null && fParseCoordinate2 != null) {
					((SettingsHolder) this.f$extraState).savedValue = new SavedValue(fParseCoordinate.floatValue(), fParseCoordinate2.floatValue());
					// The commit runs only after the new SavedValue is in place.
					target.commit();
				}
				return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
		}
	}

    /**
     * Builds a fresh instance bound to the given continuation. Tag 0 stores obj as its holder; tag
     * 1 ignores obj and keeps its ActionRunnable.
     */
    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        switch (this.tag) {
            case 0x0000:
                ThemeUpdateContinuation themeUpdateContinuation = new ThemeUpdateContinuation((WallpaperCropView) this.f$viewOrFormat, (MaterialButton) this.f$firstControl, (MaterialButton) this.f$secondControl, (LoadingAnimationView) this.f$firstContainer, (Chip) this.f$chipOrInput, (FloatingToolbarLayout) this.f$layoutContainer, (List) this.f$extraState, continuation);
                // The tag-0 constructor has no holder parameter, so the palette state is attached
                // here before the instance is returned.
                themeUpdateContinuation.holder = obj;
                return themeUpdateContinuation;
            default:
                // For tag 1, obj (the scope passed from compute) is dropped.
                return new ThemeUpdateContinuation((ActionRunnable) this.holder, (NumberFormat) this.f$viewOrFormat, (EditText) this.f$firstControl, (EditText) this.f$secondControl, (TextInputLayout) this.f$firstContainer, (AnimationContext) this.f$chipOrInput, (TextInputLayout) this.f$layoutContainer, (SettingsHolder) this.f$extraState, continuation);
        }
    }

	@Override
	public final Object compute(Object obj, Object continuation) {
		switch (this.tag) {
			case 0x0000:
				PaletteState paletteState = (PaletteState) obj;
				((ThemeUpdateContinuation) create((Continuation2) continuation, paletteState)).invokeSuspend(Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG);
				return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
			default:
				// The cast only checks the type, since create ignores obj for this tag.
				AppCoroutineScope scope = (AppCoroutineScope) obj;
				((ThemeUpdateContinuation) create((Continuation2) continuation, scope)).invokeSuspend(Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG);
				return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
		}
	}
}
