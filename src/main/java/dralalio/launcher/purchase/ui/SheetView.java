/*
 * A ConstraintLayout whose constructors all chain into the four-argument one, which sets the
 * box_sheet drawable as background, so inflated and code-built instances look alike.
 */
package dralalio.launcher.purchase.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dralalio.launcher.R;

// Bottom sheet container drawn with the box_sheet background
public final class SheetView extends ConstraintLayout {

    public SheetView(Context context) {
        // Zero for both style arguments applies no default style attribute or resource.
        this(context, null, 0, 0);
    }

    public SheetView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0);
    }

    public SheetView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    public SheetView(
        Context context,
        AttributeSet attributeSet,
        int defStyleAttr,
        int defStyleRes
    ) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // Runs after super, so it replaces any background the XML or style supplied.
        setBackground(context.getDrawable(R.drawable.box_sheet));
    }
}
