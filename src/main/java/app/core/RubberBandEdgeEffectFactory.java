package app.core;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.RubberBandLayout;

/**
 * Edge effects of a settings list (ListHost) that draw no glow: a pull past the top or bottom edge
 * stretches the rubber band layout around the list instead, and a release springs it back.
 */
public final class RubberBandEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    public final RubberBandLayout rubberBand;

    public RubberBandEdgeEffectFactory(RubberBandLayout rubberBand) {
        this.rubberBand = rubberBand;
    }

    @Override
    protected EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
        return new EdgeEffect(view.getContext()) {
            @Override
            public void onPull(float deltaDistance, float displacement) {
                onPull(deltaDistance);
            }

            @Override
            public void onPull(float deltaDistance) {
                if (rubberBand == null || rubberBand.dismissState.dismissAnimating) {
                    return;
                }
                int distance = (int) (deltaDistance * view.getHeight());
                // A pull at the top moves the content down, one at the bottom moves it up.
                if (direction == DIRECTION_TOP) {
                    rubberBand.setOverscroll(-distance);
                } else if (direction == DIRECTION_BOTTOM) {
                    rubberBand.setOverscroll(distance);
                }
            }

            @Override
            public void onRelease() {
                if (rubberBand != null && !rubberBand.dismissState.dismissAnimating) {
                    rubberBand.animateOverscrollTo(0.0f, false);
                }
            }

            @Override
            public boolean isFinished() {
                return true;
            }

            @Override
            public boolean draw(android.graphics.Canvas canvas) {
                return false;
            }
        };
    }
}
