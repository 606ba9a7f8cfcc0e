/*
 * Draws the owner's path onto an ImageView2, offset by the Interval's x and y, using the given
 * duration and listener. validate prepares the view, translates the canvas transform, draws, and
 * undoes the translation in finally, so the offset does not carry over to later drawing even when
 * drawShape throws.
 */
package app.core;

public final class ScaleAnimationAction implements ActionHandler {
    public final long duration;
    public final AnimationListener listener;
    public final SettingsHolder owner;
    public final Interval view;

    public ScaleAnimationAction(Interval interval, SettingsHolder settingsHolder, long duration, AnimationListener animationListener) {
        this.view = interval;
        this.owner = settingsHolder;
        this.duration = duration;
        this.listener = animationListener;
    }

    @Override
    public final Object validate(Object obj) {
        final SettingsHolder settingsHolder = this.owner;
        final long duration = this.duration;
        final AnimationListener animationListener = this.listener;
        ImageView2 imageView2 = (ImageView2) obj;
        imageView2.prepare();
        Interval interval = this.view;
        float x = interval.x;
        float y = interval.y;
        DrawState drawState = imageView2.drawState;
        // Shift by the interval while drawing, then shift back
        ((Transformer) drawState.canvasState.transform).translate(x, y);
        try {
            // The path is read from the owner when validate runs, so the holder's current path is
            // drawn rather than the one present at construction.
            DrawHelper.drawShape(imageView2, (PathData) settingsHolder.path, duration, 0L, 0.0f, animationListener, 0, 890);
            return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        } finally {
            ((Transformer) drawState.canvasState.transform).translate(-x, -y);
        }
    }
}
