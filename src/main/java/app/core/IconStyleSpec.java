package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.List;

/** How an icon pack draws its icons: the adaptive icons it has, its back and upon layers, its scale. */
public abstract class IconStyleSpec {

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public final AnyconsStyle style;

    public final List adaptiveIcons;

    public final boolean hasIconBack;

    public final boolean hasIconUpon;

    public final int scaleToLandingIcon;

    public boolean valid;

    public boolean experimental;

    public IconStyleSpec(AnyconsStyle style, List adaptiveIcons, boolean hasIconBack, boolean hasIconUpon, int scaleToLandingIcon) {
        this.style = style;
        this.adaptiveIcons = adaptiveIcons;
        this.hasIconBack = hasIconBack;
        this.hasIconUpon = hasIconUpon;
        this.scaleToLandingIcon = scaleToLandingIcon;
    }
}
