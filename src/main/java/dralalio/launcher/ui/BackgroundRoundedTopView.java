/*
 * A ConstraintLayout whose background is a shape drawable with its two top corners rounded to the
 * large corner radius and its two bottom corners square. The fill color comes from the view's
 * styled attribute at index 1, or from the theme's backgroundColor attribute when that value is 0.
 * Elevation set on the view is passed on to the drawable, so its shadow matches the view.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import core.ConstructorMarker;
import core.CornerShape;
import core.CoroutineLauncher;
import core.FixedCornerSize;
import core.PlainCornerTreatment;
import app.core.ResourceHolder2;
import core.RoundedShapeDrawable;
import core.ShapeAppearanceBuilder;
import core.StyleableIds;
import app.core.ThemeColors;

import dralalio.launcher.R;

public final class BackgroundRoundedTopView extends ConstraintLayout {
    /**
     * Created once in the constructor and set as the view's background. The shape and fill are
     * applied before it is attached.
     */
    public final RoundedShapeDrawable materialShapeDrawable;

    public BackgroundRoundedTopView(Context context) {
        // Mask 14 is 2|4|8, so the bridge uses a null attribute set and 0 for both style
        // arguments.
        this(context, null, 0, 0, 14, null);
    }

    public BackgroundRoundedTopView(Context context, AttributeSet attributeSet) {
        // Mask 12 is 4|8, which keeps the given attribute set and sets both style arguments to 0.
        this(context, attributeSet, 0, 0, 12, null);
    }

    public BackgroundRoundedTopView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // Mask 8 keeps the attribute set and defStyleAttr; only defStyleRes is set to 0.
        this(context, attributeSet, defStyleAttr, 0, 8, null);
    }

    public BackgroundRoundedTopView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // Starts with zero elevation; setElevation changes it later.
        this.materialShapeDrawable = RoundedShapeDrawable.createWithElevation(context, 0.0f, null);
        float cornerRadius = getResources().getDimension(R.dimen.corner_radius_large);
        PlainCornerTreatment bottomRightCorner = new PlainCornerTreatment();
        PlainCornerTreatment bottomLeftCorner = new PlainCornerTreatment();
        // A corner size of 0 makes the bottom corners square whatever treatment they use.
        FixedCornerSize bottomRightCornerSize = new FixedCornerSize(0.0f);
        FixedCornerSize bottomLeftCornerSize = new FixedCornerSize(0.0f);
        ResourceHolder2 topEdge = new ResourceHolder2(0);
        ResourceHolder2 rightEdge = new ResourceHolder2(0);
        ResourceHolder2 bottomEdge = new ResourceHolder2(0);
        ResourceHolder2 leftEdge = new ResourceHolder2(0);
        CornerShape topRightCorner = CoroutineLauncher.createCornerShape(0);
        FixedCornerSize topRightCornerSize = new FixedCornerSize(cornerRadius);
        CornerShape topLeftCorner = CoroutineLauncher.createCornerShape(0);
        FixedCornerSize topLeftCornerSize = new FixedCornerSize(cornerRadius);
        // The style resource passed here is always 0, so defStyleRes reaches only the superclass
        // and is not used to read the fill color.
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, StyleableIds.BackgroundRoundedTopView, defStyleAttr, 0);
        int fillColorValue = attributes.getColor(1, 0);
        Integer fillColor = fillColorValue;
        // A fill color of 0 means the attribute was not set; fall back to the theme color
        if (fillColorValue == 0) {
            fillColor = null;
        }
        // resolveThemeColor is called only when fillColor is null. A nonzero attribute color, for
        // example opaque white, is used as it is.
        int color = fillColor != null ? fillColor : ThemeColors.resolveThemeColor(
                context,
                R.attr.backgroundColor,
                null,
                6
        );
        // The color value is already copied into a local, so the array can be recycled before it
        // is applied.
        attributes.recycle();
        this.materialShapeDrawable.setFillColor(ColorStateList.valueOf(color));

        // All twelve corner and edge parts are set explicitly, and the builder itself is passed to
        // the drawable.
        ShapeAppearanceBuilder shapeBuilder = new ShapeAppearanceBuilder(0);
        shapeBuilder.topLeftCorner = topLeftCorner;
        shapeBuilder.topRightCorner = topRightCorner;
        shapeBuilder.bottomRightCorner = bottomRightCorner;
        shapeBuilder.bottomLeftCorner = bottomLeftCorner;
        shapeBuilder.topLeftCornerSize = topLeftCornerSize;
        shapeBuilder.topRightCornerSize = topRightCornerSize;
        shapeBuilder.bottomRightCornerSize = bottomRightCornerSize;
        shapeBuilder.bottomLeftCornerSize = bottomLeftCornerSize;
        shapeBuilder.topEdge = topEdge;
        shapeBuilder.rightEdge = rightEdge;
        shapeBuilder.bottomEdge = bottomEdge;
        shapeBuilder.leftEdge = leftEdge;
        this.materialShapeDrawable.setShapeAppearanceModel(shapeBuilder);

        // Set last, so the drawable is already filled and shaped when it becomes the background.
        setBackground(this.materialShapeDrawable);
    }

    // Default-argument bridge: mask bits select which trailing arguments fall back to defaults
    public BackgroundRoundedTopView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask,
            ConstructorMarker marker) {
        // For example, mask 4 keeps the attribute set but sets defStyleAttr to 0 and passes
        // defStyleRes through.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr,
                (mask & 8) != 0 ? 0 : defStyleRes);
    }

    @Override // android.view.View
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        RoundedShapeDrawable roundedShapeDrawable = this.materialShapeDrawable;
        // View's constructor can call setElevation from layout attributes before this subclass
        // assigns the field, so the drawable can still be null here.
        if (roundedShapeDrawable != null) {
            roundedShapeDrawable.setElevation(elevation);
        }
    }

    private static void getMaterialShapeDrawable$annotations() {
    }
}
