package app.core;

import dralalio.launcher.text.CustomFontPresenter;

/**
 * The font scale chooser as a screen that the settings open (FontSelectionHandler): its page is the
 * one FontScaleAction fills for the scale it opens with and the font presenter.
 */
public final class FontScaleSheet implements ActionHandler {
    public final FontScaleAction chooser;

    public FontScaleSheet(float scale, CustomFontPresenter presenter) {
        this.chooser = new FontScaleAction(scale, presenter);
    }

    @Override
    public Object invoke(Object page) {
        return chooser.apply(page);
    }
}
