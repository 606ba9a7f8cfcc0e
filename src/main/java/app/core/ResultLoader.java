package app.core;

/**
 * The loader whose suspend loadPreview PreviewResultContinuation re-enters for a tile request. No file shows its body
 * (a guess, BRIEF decision 5): it has no preview to give, so it answers null at once and the frame is never suspended.
 */
public class ResultLoader {

    public Object loadPreview(TileRequest request, kotlin.coroutines.Continuation continuation) {
        return null;
    }
}
