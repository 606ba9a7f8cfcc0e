package app.core;

/** The filter of the "cutout" shape (see {@link CutoutShape}). */
public final class CutoutFilter implements Filter {
    public static final CutoutFilter INSTANCE = new CutoutFilter();

    @Override
    public String getId() {
        return "cutout";
    }
}
