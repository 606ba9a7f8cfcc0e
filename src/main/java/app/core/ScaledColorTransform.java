/*
 * Converts packed colors from one color space to another and can rescale each channel by a ratio
 * of white points. The first constructor swaps either space for its linear form when its mask has
 * the tested bits, and builds a scale only in mode 3 when exactly one side has them. The second
 * constructor takes every part as given. transformColor unpacks three components and alpha,
 * converts them through targetSpace, applies channelScale if there is one, and packs the result
 * through displaySpace.
 */
package app.core;

public class ScaledColorTransform {
    public final float[] channelScale;
    public final ColorSpace2 displaySpace;
    public final ColorSpace2 sourceSpace;
    public final ColorSpace2 targetSpace;

    public ScaledColorTransform(ColorSpace2 colorSpace2, ColorSpace2 colorSpace22, int i) {
        ColorSpace2 colorSpace23 = colorSpace2;
        if (DbUtil.hasBits(colorSpace2.spaceMask, 12884901888L)) {
            colorSpace23 = ColorMath.toLinear(colorSpace2);
        }
        ColorSpace2 colorSpace24 = colorSpace22;
        if (DbUtil.hasBits(colorSpace22.spaceMask, 12884901888L)) {
            colorSpace24 = ColorMath.toLinear(colorSpace22);
        }
        float[] fArrReference = Defaults.whitePoint;
        float[] fArr = null;
        // Any mode other than 3 leaves channelScale null, so transformColor skips the scaling.
        if (i == 3) {
            boolean zHasBits = DbUtil.hasBits(colorSpace2.spaceMask, 12884901888L);
            boolean zHasBits2 = DbUtil.hasBits(colorSpace22.spaceMask, 12884901888L);
            // Scaling applies only when exactly one side carries the flagged bits.
            if (!(zHasBits && zHasBits2)) {
                if (zHasBits || zHasBits2) {
                    ColorProfile colorProfile = ((ColorProvider) (!zHasBits ? colorSpace22 : colorSpace2)).profile;
                    // When the first space has the bits, the ratio is its profile white point over
                    // Defaults.whitePoint; when the second has them, the ratio is inverted. For
                    // example, a profile x of 0.95 against a default of 1.0 gives 0.95 in the
                    // first case and about 1.05 in the second.
                    float[] fArrWhitePoint = zHasBits ? colorProfile.whitePoint() : fArrReference;
                    if (zHasBits2) {
                        fArrReference = colorProfile.whitePoint();
                    }
                    float f = fArrWhitePoint[0] / fArrReference[0];
                    float f2 = fArrWhitePoint[1] / fArrReference[1];
                    float f3 = fArrWhitePoint[2] / fArrReference[2];
                    fArr = new float[]{f, f2, f3};
                }
            }
        }
        // sourceSpace keeps the second argument as passed, while targetSpace and displaySpace hold
        // the possibly linearized first and second spaces.
        this.sourceSpace = colorSpace22;
        this.targetSpace = colorSpace23;
        this.displaySpace = colorSpace24;
        this.channelScale = fArr;
    }

    /**
     * Takes its arguments as they are, with no linearization or white-point scaling worked out
     * here.
     */
    public ScaledColorTransform(ColorSpace2 colorSpace2, ColorSpace2 colorSpace22, ColorSpace2 colorSpace23, float[] fArr) {
        this.sourceSpace = colorSpace2;
        this.targetSpace = colorSpace22;
        this.displaySpace = colorSpace23;
        this.channelScale = fArr;
    }

    public long transformColor(long j) {
        float fUnpackX = PackedCoords.unpackX(j);
        float fUnpackY = PackedCoords.unpackY(j);
        float fUnpackZ = PackedCoords.unpackZ(j);
        float fUnpackAlpha = PackedCoords.unpackAlpha(j);
        ColorSpace2 colorSpace2 = this.targetSpace;
        long jConvertPacked = colorSpace2.convertPacked(fUnpackX, fUnpackY, fUnpackZ);
        // The first two converted components come back in one long, with the high 32 bits and the
        // low 32 bits each holding a float's bits; the third comes from convertLast.
        float fIntBitsToFloat = Float.intBitsToFloat((int) (jConvertPacked >> 32));
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (jConvertPacked & 4294967295L));
        float fConvertLast = colorSpace2.convertLast(fUnpackX, fUnpackY, fUnpackZ);
        float[] fArr = this.channelScale;
        if (fArr != null) {
            fIntBitsToFloat *= fArr[0];
            fIntBitsToFloat2 *= fArr[1];
            fConvertLast *= fArr[2];
        }
        // Alpha passes through unchanged.
        return this.displaySpace.pack(fIntBitsToFloat, fIntBitsToFloat2, fConvertLast, fUnpackAlpha, this.sourceSpace);
    }
}
