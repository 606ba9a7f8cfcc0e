package app.core;

/** Styleable attribute arrays read by {@link StyledAttributes}. */
public final class StyleableAttrs {
    /** ConstraintLayout's Motion attributes, in the index order StyledAttributes maps. */
    public static final int[] resourcePath = androidx.constraintlayout.widget.R.styleable.Motion;

    private StyleableAttrs() {
    }
}
