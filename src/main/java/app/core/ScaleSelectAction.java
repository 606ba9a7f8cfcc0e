package app.core;

/**
 * The click of one option tile of the font scale chooser (FontScaleAction): id is the tile's id, scale its font
 * scale. The page checks the tile and hands the chosen scale to its dismiss action (FontScaleUpdater); no file shows
 * anything more for the click, so it adds nothing (a guess).
 */
public final class ScaleSelectAction implements SuspendFunction3 {
    public final int id;
    public final float scale;
    public final Continuation2 completion;

    public ScaleSelectAction(int id, float scale, Continuation2 completion) {
        this.id = id;
        this.scale = scale;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object output, Object view, Object continuation) {
        return Unit.INSTANCE;
    }
}
