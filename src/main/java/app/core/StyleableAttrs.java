package app.core;

/** Styleable attribute arrays read by {@link StyledAttributes}. */
public final class StyleableAttrs {
    /** ConstraintLayout's Motion attributes, in the index order StyledAttributes maps. */
    public static final int[] resourcePath = androidx.constraintlayout.widget.R.styleable.Motion;

    /** ConstraintLayout's Variant attributes (a layout reference and four size bounds), read by {@link LayoutAttributes}. */
    public static final int[] LAYOUT_ATTRS = androidx.constraintlayout.widget.R.styleable.Variant;

    private StyleableAttrs() {
    }
}
