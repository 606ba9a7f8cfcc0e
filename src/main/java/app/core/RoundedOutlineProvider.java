/*
 * Gives a view its outline in one of two shapes, chosen by which constructor was used: a rounded
 * rectangle over the whole view, or a circle centred in a RoundedImageView.
 */
package app.core;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import dralalio.launcher.ui.RoundedImageView;

public final class RoundedOutlineProvider extends ViewOutlineProvider {

    public final RoundedImageView imageView;
    public final float cornerRadius;

    public RoundedOutlineProvider(RoundedImageView view) {
        this.imageView = view;
        this.cornerRadius = 0.0f;
    }

    /** Rounds the whole view's rectangle by cornerRadius. */
    public RoundedOutlineProvider(float cornerRadius) {
        this.imageView = null;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        RoundedImageView imageView = this.imageView;
        // Only the float constructor leaves imageView null. The RoundedImageView constructor sets
        // cornerRadius to 0, which the circle branch never reads.
        if (imageView == null) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.cornerRadius);
            return;
        }
        // The circle's diameter is the smaller image dimension, and the circle is centred on the
        // view. For example, imageWidth 100 and imageHeight 60 in a 200x120 view give r 30 and
        // bounds 70, 30, 130, 90; ceil rounds any fractional edges up.
        double min = Math.min(imageView.imageWidth, imageView.imageHeight);
        double r = min / 2.0d;
        double w = imageView.getWidth();
        double left = (w / 2.0d) - r;
        double h = imageView.getHeight();
        double top = (h / 2.0d) - r;
        double w2 = imageView.getWidth();
        double right = (w2 / 2.0d) + r;
        double h2 = imageView.getHeight();
        outline.setOval((int) Math.ceil(left), (int) Math.ceil(top), (int) Math.ceil(right), (int) Math.ceil((h2 / 2.0d) + r));
    }
}
