/*
 * A MaterialButton preset. All four corners are rounded with the xxl corner radius, and padding,
 * minimum height and stroke width come from dimension resources. Text is centered, lines are
 * spaced at 1.25 times, and a scale-down state-list animator is loaded. ButtonOnBackground calls
 * the three-argument constructor and adds its colors on top of this base.
 */
package dralalio.launcher.ui;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import core.ButtonDefaultCompanion;
import app.core.CardLayoutFactory;
import core.ConstructorMarker;
import core.CornerShape;
import core.CoroutineLauncher;
import core.FixedCornerSize;
import app.core.ResourceHolder2;
import core.ShapeAppearanceBuilder;

import dralalio.launcher.R;

import com.google.android.material.button.MaterialButton;

public class ButtonDefaultBackground extends MaterialButton {

    public static final ButtonDefaultCompanion Companion = new ButtonDefaultCompanion();

    public ButtonDefaultBackground(Context context) {
        // Mask 6 is 2|4, so the attribute set is null and the style argument is 0.
        this(context, null, 0, 6, null);
    }

    public ButtonDefaultBackground(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attributes and uses 0 for the style argument.
        this(context, attrs, 0, 4, null);
    }

    public ButtonDefaultBackground(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        float cornerRadius =
                getResources().getDimension(R.dimen.corner_radius_xxl);
        ResourceHolder2 topEdge = new ResourceHolder2(0);
        ResourceHolder2 rightEdge = new ResourceHolder2(0);
        ResourceHolder2 bottomEdge = new ResourceHolder2(0);
        ResourceHolder2 leftEdge = new ResourceHolder2(0);
        CornerShape corner = CoroutineLauncher.createCornerShape(0);
        FixedCornerSize topLeftCornerSize = new FixedCornerSize(cornerRadius);
        FixedCornerSize topRightCornerSize = new FixedCornerSize(cornerRadius);
        FixedCornerSize bottomRightCornerSize = new FixedCornerSize(cornerRadius);
        FixedCornerSize bottomLeftCornerSize = new FixedCornerSize(cornerRadius);

        int contentHorizontalSpace = CardLayoutFactory.dimenPixels(context, R.dimen.material32);
        int contentVerticalSpace = CardLayoutFactory.dimenPixels(context, R.dimen.material8);

        // No extra spacing and a 1.25 multiplier, so text with a 16px line height is laid out at
        // 20px per line.
        super.setLineSpacing(0.0f, 1.25f);
        // Horizontal padding uses material32 and vertical padding uses material8, applied the same
        // on opposite sides.
        super.setPadding(
                contentHorizontalSpace,
                contentVerticalSpace,
                contentHorizontalSpace,
                contentVerticalSpace
        );
        // A minimum height keeps a short single-line label from shrinking the button below
        // material72.
        setMinHeight(CardLayoutFactory.dimenPixels(context, R.dimen.material72));
        setGravity(Gravity.CENTER);
        setStrokeWidth(CardLayoutFactory.dimenPixels(context, R.dimen.stroke_width_button));

        // All four corners share one corner shape instance
        ShapeAppearanceBuilder shapeBuilder = new ShapeAppearanceBuilder(0);
        shapeBuilder.topLeftCorner = corner;
        shapeBuilder.topRightCorner = corner;
        shapeBuilder.bottomRightCorner = corner;
        shapeBuilder.bottomLeftCorner = corner;
        shapeBuilder.topLeftCornerSize = topLeftCornerSize;
        shapeBuilder.topRightCornerSize = topRightCornerSize;
        shapeBuilder.bottomRightCornerSize = bottomRightCornerSize;
        shapeBuilder.bottomLeftCornerSize = bottomLeftCornerSize;
        shapeBuilder.topEdge = topEdge;
        shapeBuilder.rightEdge = rightEdge;
        shapeBuilder.bottomEdge = bottomEdge;
        shapeBuilder.leftEdge = leftEdge;
        // Unlike the top-rounded background, this passes the built model rather than the builder.
        setShapeAppearanceModel(shapeBuilder.build());
        // Loaded from resources on each construction, so every button gets its own animator.
        setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.animator.selection_scale_down));
    }

    // Default-argument bridge: mask bits select which trailing arguments fall back to defaults
    public ButtonDefaultBackground(Context context, AttributeSet attrs, int defStyleRes, int mask, ConstructorMarker marker) {
        // For example, mask 6 replaces both attrs and defStyleRes with defaults, and mask 4
        // replaces only defStyleRes.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleRes);
    }
}
