/*
 * Inflates the dialog sheet's layouts under the default theme with Robolectric and checks the
 * corner sizes of their shape backgrounds against the theme's dimensions. cornerSize resolves one
 * corner of a ShapeAppearanceModel against a fixed box, so both tests compare plain pixel sizes.
 * Corners are numbered clockwise from the top left.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.RectF;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogSheetViewsTest {

    /**
     * Wraps the application context in DefaultTheme so that theme attributes used by the inflated
     * layouts resolve to that theme's values.
     */
    private static Context themed() {
        return new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.DefaultTheme);
    }

    /**
     * Corner 0 is top left, 1 top right, 2 bottom right, and any other number bottom left. A
     * relative corner size depends on the bounds, so the fixed 1000 by 1000 box gives it a
     * definite value: 50 percent would give 500, while an absolute size returns itself.
     */
    private static float cornerSize(ShapeAppearanceModel model, int corner) {
        RectF bounds = new RectF(0, 0, 1000, 1000);
        switch (corner) {
            case 0: return model.getTopLeftCornerSize().getCornerSize(bounds);
            case 1: return model.getTopRightCornerSize().getCornerSize(bounds);
            case 2: return model.getBottomRightCornerSize().getCornerSize(bounds);
            default: return model.getBottomLeftCornerSize().getCornerSize(bounds);
        }
    }

    @Test
    public void sheetRootRoundsOnlyItsTopCorners() {
        Context context = themed();
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_sheet_root, null);
        View container = root.findViewById(R.id.container);
        assertTrue(container instanceof BackgroundRoundedTopView);
        // If the container's background is not a MaterialShapeDrawable, this cast throws and fails
        // the test.
        MaterialShapeDrawable background = (MaterialShapeDrawable) container.getBackground();
        ShapeAppearanceModel model = background.getShapeAppearanceModel();
        // getDimension returns pixels as a float, and each comparison below allows 0.01 of
        // rounding.
        float radius = context.getResources().getDimension(R.dimen.corner_radius_large);
        assertEquals(radius, cornerSize(model, 0), 0.01f);
        assertEquals(radius, cornerSize(model, 1), 0.01f);
        // Only the top corners take the radius. Both bottom corners must resolve to zero.
        assertEquals(0f, cornerSize(model, 2), 0.01f);
        assertEquals(0f, cornerSize(model, 3), 0.01f);
        CornerTreatment topLeft = model.getTopLeftCorner();
        assertTrue(topLeft instanceof core.CornerShape);
    }

    @Test
    public void primaryButtonRoundsEveryCorner() {
        Context context = themed();
        View button = LayoutInflater.from(context).inflate(R.layout.dialog_sheet_button_primary, null);
        // The cast to MaterialButton on the next line relies on the inflated root being that
        // button.
        assertTrue(button instanceof ButtonDefaultBackground);
        ShapeAppearanceModel model = ((MaterialButton) button).getShapeAppearanceModel();
        float radius = context.getResources().getDimension(R.dimen.corner_radius_xxl);
        // All four corners, 0 to 3, must match corner_radius_xxl.
        for (int corner = 0; corner < 4; corner++) {
            assertEquals(radius, cornerSize(model, corner), 0.01f);
        }
    }
}
