package core;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * Corner treatment chosen by corner family, as Material numbers them: 1 cuts the corner, any
 * other value rounds it.
 */
public class CornerShape extends CornerTreatment {
    public final CornerTreatment treatment;

    public CornerShape(int family) {
        this.treatment = family == 1 ? new CutCornerTreatment() : new RoundedCornerTreatment();
    }

    @Override
    public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float radius) {
        this.treatment.getCornerPath(shapePath, angle, interpolation, radius);
    }
}
