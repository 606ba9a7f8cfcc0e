package core;

import com.google.android.material.shape.CornerTreatment;

/**
 * The plain corner treatment: a square corner whatever its size.
 */
public final class PlainCornerTreatment extends CornerTreatment {
}
