/*
 * Carries an Anycons style and its icon options straight to IconStyleSpec; it adds no state or
 * behaviour of its own.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import java.util.List;

/** The gradient Anycons style; built like {@link AnyconsIconPackConfig}. */
public final class GradientIconPackConfig extends IconStyleSpec {
    /**
     * One UtilityHolder, made when the class loads and shared by every user.
     */
    public static final UtilityHolder Companion = new UtilityHolder();

    public GradientIconPackConfig(AnyconsStyle style, List adaptiveIcons, boolean hasIconBack, boolean hasIconUpon, int scaleToLandingIcon) {
        super(style, adaptiveIcons, hasIconBack, hasIconUpon, scaleToLandingIcon);
    }
}
