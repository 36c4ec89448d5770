/*
 * Converts colors between an XYZ space and either CIE Lab (variant 0) or a plain three-component
 * space clamped to [-2, 2]. toXyz and normalize together make the forward conversion: toXyz packs
 * X into the high 32 bits and Y into the low 32 bits of a long as raw float bits, and normalize
 * returns Z alone. fromXyz goes the other way and clamps each result to the
 * getMinValue/getMaxValue ranges. It then hands the result with alpha and the target space to
 * ColorPacker.pack. Lab math scales by ReferenceWhite.whitePoint, read on every call.
 */
package app.core;

public final class ColorSpaceModel extends ColorSpaceBase {

    // 0 selects CIE Lab; any other value clamps every component to [-2, 2].
    public final int variant;

    /**
     * Passes model, name and id to the base in a different order than they arrive; variant is
     * final and picks the branch of every conversion method.
     */
    public ColorSpaceModel(int id, int variant, long model, String name) {
        super(model, name, id);
        this.variant = variant;
    }

    @Override
    public final float getMaxValue(int component) {
        // For Lab, component 0 (lightness) tops out at 100 and every other index (a, b) at 128.
        switch (this.variant) {
            case 0:
                return component == 0 ? 100.0f : 128.0f;
            default:
                return 2.0f;
        }
    }

    @Override
    public final float getMinValue(int component) {
        // Lightness floors at 0 and any other component at -128, the same bounds the conversions
        // below clamp to.
        switch (this.variant) {
            case 0:
                return component == 0 ? 0.0f : -128.0f;
            default:
                return -2.0f;
        }
    }

    /**
     * The third argument is read in neither branch; Z comes from normalize instead.
     */
    @Override
    public final long toXyz(float first, float second, float third) {
        float xRatio;
        switch (this.variant) {
            case 0:
                // Lightness is clamped to [0, 100] and a to [-128, 128], so out-of-range input
                // converts as its nearest edge.
                float lAtLeastZero = first < 0.0f ? 0.0f : first;
                float lightness = lAtLeastZero > 100.0f ? 100.0f : lAtLeastZero;
                float a = second < -128.0f ? -128.0f : second;
                if (a > 128.0f) {
                    a = 128.0f;
                }
                // Inverse Lab: fy=(L+16)/116 and fx=fy+a/500; values above 6/29 are cubed, lower
                // ones use the linear piece 3*(6/29)^2*(f-4/29). Example: L=100, a=0 gives
                // fy=fx=1, so x and y equal the white point's first two entries.
                float fy = (lightness + 16.0f) / 116.0f;
                float fx = fy + (a * 0.002f);
                if (fx > 0.20689656f) {
                    xRatio = fx * fx * fx;
                } else {
                    xRatio = (fx - 0.13793103f) * 0.12841855f;
                }
                float x = xRatio * ReferenceWhite.whitePoint[0];
                float[] whitePoint = ReferenceWhite.whitePoint;
                float y = fy > 0.20689656f ? fy * fy * fy * whitePoint[1] : ((fy - 0.13793103f) * 0.12841855f) * whitePoint[1];
                // Masking Y's bits to 32 keeps its sign from spilling into the high word that
                // holds X.
                long xBits = ((long) Float.floatToRawIntBits(x)) << 32;
                return (((long) Float.floatToRawIntBits(y)) & 4294967295L) | xBits;
            default:
                // The default branch only clamps the first two arguments to [-2, 2] and packs them
                // the same way.
                float xValue = first < -2.0f ? -2.0f : first;
                if (xValue > 2.0f) {
                    xValue = 2.0f;
                }
                float yValue = second < -2.0f ? -2.0f : second;
                if (yValue > 2.0f) {
                    yValue = 2.0f;
                }
                long highBits = ((long) Float.floatToRawIntBits(xValue)) << 32;
                return (((long) Float.floatToRawIntBits(yValue)) & 4294967295L) | highBits;
        }
    }

    @Override
    public final float normalize(float first, float second, float third) {
        switch (this.variant) {
            case 0:
                float lAtLeastZero = first < 0.0f ? 0.0f : first;
                float lightness = lAtLeastZero > 100.0f ? 100.0f : lAtLeastZero;
                float b = third < -128.0f ? -128.0f : third;
                if (b > 128.0f) {
                    b = 128.0f;
                }
                // fz = fy - b/200, then the same cube or linear piece as toXyz, scaled by the
                // white point's third entry; L=50, b=0 gives fz≈0.569, cubed ≈0.184.
                float fz = ((lightness + 16.0f) / 116.0f) - (b * 0.005f);
                return (fz > 0.20689656f ? fz * fz * fz : 0.12841855f * (fz - 0.13793103f)) * ReferenceWhite.whitePoint[2];
            default:
                // Clamps third to [-2, 2]; the first two arguments are not read here.
                if (third < -2.0f) {
                    third = -2.0f;
                }
                if (third > 2.0f) {
                    return 2.0f;
                }
                return third;
        }
    }

    @Override
    public final long fromXyz(float x, float y, float z, float alpha, ColorSpaceBase target) {
        float fx;
        float fy;
        float fz;
        float clampedB;
        float xValue;
        switch (this.variant) {
            case 0:
                float[] whitePoint = ReferenceWhite.whitePoint;
                // Each ratio is cube-rooted above (6/29)^3 and otherwise mapped as
                // ratio*7.787037+4/29, so the two pieces meet near 6/29.
                float xRatio = x / whitePoint[0];
                float yRatio = y / whitePoint[1];
                float zRatio = z / whitePoint[2];
                if (xRatio > 0.008856452f) {
                    fx = (float) Math.cbrt((double) xRatio);
                } else {
                    fx = (xRatio * 7.787037f) + 0.13793103f;
                }
                if (yRatio > 0.008856452f) {
                    fy = (float) Math.cbrt((double) yRatio);
                } else {
                    fy = (yRatio * 7.787037f) + 0.13793103f;
                }
                if (zRatio > 0.008856452f) {
                    fz = (float) Math.cbrt((double) zRatio);
                } else {
                    fz = (zRatio * 7.787037f) + 0.13793103f;
                }
                // A white-point input gives ratios of 1, so fx=fy=fz=1, L=100 and a=b=0.
                float lightness = (116.0f * fy) - 16.0f;
                float a = (fx - fy) * 500.0f;
                float b = (fy - fz) * 200.0f;
                // Results are clamped to the Lab ranges before packing, so very bright or
                // saturated input is cut off rather than rejected.
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }
                if (lightness > 100.0f) {
                    lightness = 100.0f;
                }
                if (a < -128.0f) {
                    a = -128.0f;
                }
                if (a > 128.0f) {
                    a = 128.0f;
                }
                if (b < -128.0f) {
                    b = -128.0f;
                }
                if (b > 128.0f) {
                    clampedB = 128.0f;
                } else {
                    clampedB = b;
                }
                return ColorPacker.pack(lightness, a, clampedB, alpha, target);
            default:
                // Non-Lab variants skip conversion and only clamp x, y and z to [-2, 2].
                float xAtLeastMin = x < -2.0f ? -2.0f : x;
                if (xAtLeastMin > 2.0f) {
                    xValue = 2.0f;
                } else {
                    xValue = xAtLeastMin;
                }
                float yValue = y < -2.0f ? -2.0f : y;
                if (yValue > 2.0f) {
                    yValue = 2.0f;
                }
                float zValue = z < -2.0f ? -2.0f : z;
                if (zValue > 2.0f) {
                    zValue = 2.0f;
                }
                return ColorPacker.pack(xValue, yValue, zValue, alpha, target);
        }
    }
}
