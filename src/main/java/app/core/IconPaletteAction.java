/*
 * An action that, given an icon target, applies every palette of one icon style to it through the
 * dialog host. Each palette gets its own callback whose number is tied to the style.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

public final class IconPaletteAction implements ActionFunction {

    public final int kind;
    public final DialogHost owner;

    public IconPaletteAction(DialogHost dialogHost, int i) {
        this.kind = i;
        this.owner = dialogHost;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        DialogHost dialogHost = this.owner;
        IconTarget target = (IconTarget) obj;
        // kind picks the style and callback number: 0 gives Bright with 2, 1 gives Sticker with 1,
        // 2 gives Watercolor with 0, and any other value gives Marble with 3.
        if (i == 0) {
            for (AnyconsConfig.Bright.ColorPalette colorPalette : AnyconsConfig.Bright.ColorPalette.getEntries()) {
                // Every entry is applied in enum order to the same target, each with a new
                // callback.
                dialogHost.applyPalette(target, colorPalette, new PaletteCallback(target, 2));
            }
        } else if (i == 1) {
            for (AnyconsConfig.Sticker.ColorPalette colorPalette : AnyconsConfig.Sticker.ColorPalette.getEntries()) {
                dialogHost.applyPalette(target, colorPalette, new PaletteCallback(target, 1));
            }
        } else if (i != 2) {
            for (AnyconsConfig.Marble.ColorPalette colorPalette : AnyconsConfig.Marble.ColorPalette.getEntries()) {
                dialogHost.applyPalette(target, colorPalette, new PaletteCallback(target, 3));
            }
        } else {
            for (AnyconsConfig.Watercolor.ColorPalette colorPalette : AnyconsConfig.Watercolor.ColorPalette.getEntries()) {
                dialogHost.applyPalette(target, colorPalette, new PaletteCallback(target, 0));
            }
        }
        return Unit.INSTANCE;
    }
}
