/*
 * Carries an icon style spec for an Anycons style. The style, adaptive icon list, back and upon
 * flags and landing-icon scale all go to the base unchanged.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.List;

public final class AnyconsIconPackConfig extends IconStyleSpec {
    public static final UtilityHolder Companion = new UtilityHolder();

    public AnyconsIconPackConfig(AnyconsStyle style, List adaptiveIcons, boolean hasIconBack, boolean hasIconUpon, int scaleToLandingIcon) {
        super(style, adaptiveIcons, hasIconBack, hasIconUpon, scaleToLandingIcon);
    }
}
