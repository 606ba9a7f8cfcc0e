package app.core;

import java.util.ArrayList;

/**
 * An icon pack's rules for icons it does not draw itself (its appfilter): the background layers to
 * pick from, the overlay drawn on top, the mask cut out of the icon and the scale of the icon within
 * them, each a drawable of the pack (source); IconComposer draws them.
 */
public final class IconSpec {
    public final PackageInfo source;
    public final ArrayList<String> layerNames;
    public final String overlayName;
    public final String maskName;
    public final float scale;

    public IconSpec(PackageInfo source, ArrayList<String> layerNames, String overlayName, String maskName, float scale) {
        this.source = source;
        this.layerNames = layerNames;
        this.overlayName = overlayName;
        this.maskName = maskName;
        this.scale = scale;
    }
}
