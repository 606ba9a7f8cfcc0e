/*
 * Builds a fixed icon style spec by handing IconStyleSpec the Stellar style, an empty option list
 * and constant arguments.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import java.util.Collections;

/** The Stellar Anycons style, which has no options. */
public final class DefaultStyle extends IconStyleSpec {
    public static final Companion Companion = new Companion();

    public DefaultStyle() {
        // Every argument is a constant, so all instances describe the same style.
        super(AnyconsStyle.Stellar, Collections.emptyList(), true, true, 48);
    }

    public static final class Companion {
    }
}
