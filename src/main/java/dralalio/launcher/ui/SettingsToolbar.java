/*
 * Builds a view whose background is a rounded shape drawable filled with the theme's
 * windowBackground color. All four corners share one corner treatment and one radius, taken from
 * the corner_radius_huge dimension. The short constructors call the defaults-mask constructor,
 * which leads to the four-argument constructor where all the setup happens. Elevation set on the
 * view is passed on to the drawable once the drawable exists.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import core.ConstructorMarker;

import core.CoroutineLauncher;
import core.CornerShape;
import core.RoundedShapeDrawable;
import app.core.ResourceHolder2;
import core.FixedCornerSize;
import core.ShapeAppearanceBuilder;
import app.core.ThemeColors;

import dralalio.launcher.R;

/**
 * A plain View whose background is a Material shape drawable with four equal rounded corners, filled with
 * the theme's windowBackground color.
 */
public final class SettingsToolbar extends View {

    /**
     * Created and set up in the four-argument constructor, then installed as the view's
     * background.
     */
    public final RoundedShapeDrawable shapeDrawable;

    public SettingsToolbar(final Context context) {
        // Mask 14 sets bits 2, 4 and 8, so attrs, defStyleAttr and the style resource take their
        // defaults of null, 0 and 0.
        this(context, null, 0, 0, 14, null);
    }

    public SettingsToolbar(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0, 0, 12, null);
    }

    public SettingsToolbar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0, 8, null);
    }

    public SettingsToolbar(@NonNull final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRedundantRes) {
        super(context, attrs, defStyleAttr, defStyleRedundantRes);

        // Starts with zero elevation; setElevation keeps it in step with the view from then on.
        this.shapeDrawable = RoundedShapeDrawable.createWithElevation(context, 0.0F, null);
        float cornerRadius = this.getResources().getDimension(R.dimen.corner_radius_huge);
        // These four holders become the shape's top, right, bottom and left edges, not its
        // corners.
        ResourceHolder2 topLeftCornerResourceHolder = new ResourceHolder2(0);
        ResourceHolder2 topRightCornerResourceHolder = new ResourceHolder2(0);
        ResourceHolder2 bottomRightCornerResourceHolder = new ResourceHolder2(0);
        ResourceHolder2 bottomLeftCornerResourceHolder = new ResourceHolder2(0);
        CornerShape cornerTreatment = CoroutineLauncher.createCornerShape(0);
        FixedCornerSize topLeft = new FixedCornerSize(cornerRadius);
        FixedCornerSize topRight = new FixedCornerSize(cornerRadius);
        FixedCornerSize bottomRight = new FixedCornerSize(cornerRadius);
        FixedCornerSize bottomLeft = new FixedCornerSize(cornerRadius);

        int backgroundAttr = android.R.attr.windowBackground;
        // Resolves the theme's windowBackground attribute to a single color for the drawable's
        // fill.
        ColorStateList fillColor = ColorStateList.valueOf(ThemeColors.resolveColor(context, backgroundAttr, null, 6));
        this.shapeDrawable.setFillColor(fillColor);

        int backgroundColor = Color.RED;
        setBackgroundColor(backgroundColor);

        // Each corner gets the same treatment object and an equal fixed size, so the rounding is
        // the same all round.
        ShapeAppearanceBuilder shapeBuilder = new ShapeAppearanceBuilder(0);
        shapeBuilder.topLeftCorner = cornerTreatment;
        shapeBuilder.topRightCorner = cornerTreatment;
        shapeBuilder.bottomRightCorner = cornerTreatment;
        shapeBuilder.bottomLeftCorner = cornerTreatment;
        shapeBuilder.topLeftCornerSize = topLeft;
        shapeBuilder.topRightCornerSize = topRight;
        shapeBuilder.bottomRightCornerSize = bottomRight;
        shapeBuilder.bottomLeftCornerSize = bottomLeft;
        shapeBuilder.topEdge = topLeftCornerResourceHolder;
        shapeBuilder.rightEdge = topRightCornerResourceHolder;
        shapeBuilder.bottomEdge = bottomRightCornerResourceHolder;
        shapeBuilder.leftEdge = bottomLeftCornerResourceHolder;

        // Applies the finished shape, then installs the drawable as the view's background, which
        // replaces the color set just above.
        this.shapeDrawable.setShapeAppearanceModel(shapeBuilder);
        this.setBackground(this.shapeDrawable);
    }

    public SettingsToolbar(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRedundantRes, final int defaultsMask, final ConstructorMarker marker) {
        // Each set bit in defaultsMask swaps one argument for its default: 2 for attrs, 4 for
        // defStyleAttr, 8 for the style resource. The marker is ignored. For example, mask 12
        // keeps attrs and sets the other two to 0.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRedundantRes);
    }

    /**
     * Keeps the drawable's elevation in step with the view's.
     */
    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // may still be null while the super constructor runs
        RoundedShapeDrawable drawable = this.shapeDrawable;
        if (drawable != null) {
            drawable.setElevation(elevation);
        }

    }
}
