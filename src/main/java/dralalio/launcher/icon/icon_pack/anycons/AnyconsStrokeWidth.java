package dralalio.launcher.icon.icon_pack.anycons;

/** Stroke widths of the Anycons icon styles, thinnest first. */
public enum AnyconsStrokeWidth {
    W10, W11, W12, W13, W15, W16, W17
}
